/*
 * Shows a tabbed screen of the app's subscription offers, with one tab for each configured plan
 * set that has store product details, plus a final subscription management tab. In
 * onActivityCreated the billing lifecycle is taken from the application and three view-model
 * events are observed: product details rebuild the pager and its title indicator, buy requests
 * launch the billing flow, and store requests open a Play subscriptions page. The refresh menu
 * item queries subscription purchases again and shows the content once purchase data arrives.
 */
package org.dalsano.billing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.billingclient.api.ProductDetails
import com.google.android.material.appbar.AppBarLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.ActSubscriptionCenterBinding
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.SizeKT
import org.dalsano.core.app.theme.getPrimaryTextColor
import org.dalsano.core.app.theme.indicator.MagicIndicator
import org.dalsano.core.app.theme.indicator.buildins.commonnavigator.CommonNavigator
import org.dalsano.core.app.theme.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import org.dalsano.core.app.theme.indicator.buildins.commonnavigator.abs.IPagerIndicator
import org.dalsano.core.app.theme.indicator.buildins.commonnavigator.abs.IPagerTitleView
import org.dalsano.core.app.theme.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.dalsano.core.app.theme.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.dalsano.core.extension.getDp
import org.dalsano.core.util.XMViewUtil
import org.dalsano.drama.raldeRexApp

class SubscriptionCenterActivity : LegdoBaseActivity<ActSubscriptionCenterBinding, BillingCenterViewModel>() {

    override val viewModel: BillingCenterViewModel by viewModels()
    /**
     * Assigned in onActivityCreated, so refreshData and the buy event must not run before that.
     */
    private lateinit var billingClientLifecycle: BillingClientLifecycle


    /**
     * Shows the loading view and asks for subscription purchases again, then switches back to
     * content when the purchases LiveData emits, with this activity as the observer's lifecycle
     * owner.
     */
    private fun refreshData() {
        binding!!.contentView.showProgressView("正在获取订阅资讯...")
        billingClientLifecycle.querySubsPurchases()
        billingClientLifecycle.subPurchasesLivdData.observe(this) {
            binding!!.contentView.showContentView()
        }
    }

    override fun getViewBinding() =
        ActSubscriptionCenterBinding.inflate(layoutInflater)


    /**
     * Builds two parallel lists in which index i holds the page name and the product ids of the
     * i-th plan set, so titles and pager pages line up by position.
     */
    fun initSubscriptionViewPager(productDetails: List<ProductDetails>) {
        val indicator: MagicIndicator? = binding!!.titleBar.findViewById(R.id.MagicIndicator)

        binding!!.contentView.showContentView()
        // Keep only configured subscriptions that have product details, grouped by plan set

        val appConfig = raldeRexApp.appConfig
        // Example: config entries A (plan 2), B (plan 1) and C (plan 2), with details only for A
        // and B, give {2:[A], 1:[B]}. C is dropped because no detail matches its id.
        val subsList = appConfig.subsList.filter { info ->
            productDetails.any { it.productId == info.productId }
        }.groupBy {
            it.planSetId
        }

        val subjectList = arrayListOf<String>()
        val productIdsList = arrayListOf<List<String>>()

        // Plan set ids are sorted, so tab order follows the id and not the config order: in the
        // example, tab 0 is B's page and tab 1 is A's. A set takes the page name of its first
        // entry.
        subsList.keys.sorted().forEach {
            subsList[it]?.let { list ->
                if (list.isNotEmpty()) {
                    subjectList.add(list[0].pageName)
                    productIdsList.add(list.map { planIds -> planIds.productId })
                }
            }
        }

        val commentNavigator = CommonNavigator(this).apply {
            // Adjust mode is on only for fewer than three subscription tabs, so at most three tabs
            // in all counting the management tab.
            adjustMode = subjectList.size < 3
        }
        val primaryTextColor = getPrimaryTextColor(this)
        commentNavigator.adapter = object :
            CommonNavigatorAdapter() {

            override fun getCount(): Int {
                // One extra tab for subscription management
                return subjectList.size + 1
            }

            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply {
                    mode = 2
                    setColors(primaryTextColor)
                    lineWidth = getDp(16f)
                    lineHeight = getDp(4f)
                    roundRadius = getDp(2f)
                    yOffset = getDp(4f)
                }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ColorTransitionPagerTitleView(context).apply {
                    setPadding(SizeKT._13dp, 0, SizeKT._13dp, 0)
                    selectedColor = primaryTextColor
                    normalColor = primaryTextColor
                    // Only the extra last index falls outside subjectList, so it gets the
                    // management label.
                    XMViewUtil.setText(this, subjectList.getOrElse(index) { "订阅管理" })
                    setOnClickListener {
                        // The index matches the pager page because both follow subjectList order
                        // with the extra page last.
                        binding!!.container.setCurrentItem(index, false)
                    }
                }
        }
        // If the title bar has no indicator, the pager still gets its adapter but has no tab
        // strip.
        if (indicator != null) {
            indicator.navigator = commentNavigator
            indicator.bind(binding!!.container)
        }
        binding!!.container.adapter = SectionsStateAdapter(
            this@SubscriptionCenterActivity,
            subjectList,
            productIdsList
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Throws if the application has not yet created its billing lifecycle.
        billingClientLifecycle = (application as raldeRexApp).billingClientLifecycle!!
        // The progress view stays until product details arrive and initSubscriptionViewPager shows
        // the content.
        binding!!.contentView.showProgressView("正在获取订阅资讯...")
        viewModel.apply {
            openPlayStoreSubscriptionsEvent.observe(this@SubscriptionCenterActivity) { s ->
                val url = if (s == null) {
                    PLAY_STORE_SUBSCRIPTION_URL
                } else {
                    String.format(PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL, s, packageName)
                }
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
            buyEvent.observe(this@SubscriptionCenterActivity) { productDetailsParams ->
                billingClientLifecycle.launchBillingFlow(
                    this@SubscriptionCenterActivity,
                    productDetailsParams, null
                )
            }
            productsWithProductDetails.observe(this@SubscriptionCenterActivity) {
                // Only the details are used and the map keys are dropped. Each emission sets a new
                // adapter on the pager.
                initSubscriptionViewPager(it.values.toList())
            }
        }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.billing_subs_menu, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        // Only the refresh item is handled here, but every item is still passed to the base class,
        // whose result is returned.
        if (item.itemId == R.id.refresh) {
            refreshData()
        }
        return super.onCompatOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // ViewPager adapter; the last page is the subscription settings
    class SectionsStateAdapter(
        activity: FragmentActivity,
        var names: List<String>,
        var productIds: List<List<String>>
    ) :
        FragmentStateAdapter(activity) {
        /**
         * Positions at or past names.size (with getItemCount, only the last one) get the settings
         * fragment. Every other position gets that plan set's product ids.
         */
        override fun createFragment(position: Int) =
            if (position >= names.size) SubscriptionSettingsFragment.newInstance() else
                SubscriptionFragment.newInstance(productIds[position])

        /**
         * One page more than there are names, to match the extra title tab.
         */
        override fun getItemCount() = names.size + 1
    }

    override fun titleBar(): AppBarLayout? {
        return binding!!.titleBar
    }

    /**
     * Used when the open-store event carries no product id.
     */
    val PLAY_STORE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions"
    val PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL =
        "https://play.google.com/store/account/subscriptions?product=%s&package=%s"

}
