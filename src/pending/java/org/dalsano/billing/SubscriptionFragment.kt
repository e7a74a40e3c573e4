/*
 * Shows a list of subscription products and lets the user open store management or buy a plan.
 * Each row combines a product's store details with the app's server config for that product id and
 * any matching purchase. The fragment reads product ids from its arguments, picks their
 * ProductDetails from an activity-scoped BillingCenterViewModel and builds a SubscriptionAdapter
 * from them. Purchase lists reach the adapter through mergePurchases, either from the view model's
 * purchases flow while the view is started or from the updateSubsState binding adapter, and each
 * call rebuilds the sorted rows and redraws them all. Unsubscribed rows show one clickable plan
 * view per configured plan, taken from a small pool of reusable plan bindings.
 */
package org.dalsano.billing

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.SizeKT
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.XMViewUtil
import org.dalsano.drama.raldeRexApp
import org.dalsano.shortdrama.api.bean.SubscriptionItemConfigInfo
import org.quavitix.app.R
import org.quavitix.app.databinding.BillingSubsItemLayoutBinding
import org.quavitix.app.databinding.BillingSubsUpgradeItemLayoutBinding
import org.quavitix.app.databinding.BillingSubscriptionSectionFragmentBinding
import splitties.init.appCtx

/**
 * DataBinding adapters that merge purchases into the subscription list adapters.
 */
@BindingAdapter("updateOfflineSubsState")
public fun RecyclerView.updateOfflineSubsState(purchases: List<Purchase>?) {
    // Acts only on a non-null list when the RecyclerView's adapter is a
    // SubscriptionSettingsFragment.SubscriptionAdapter; a null list or any other adapter leaves
    // the view unchanged.
    val adapter = adapter
    if (purchases != null && adapter is SubscriptionSettingsFragment.SubscriptionAdapter) adapter.mergePurchases(purchases)
}

@BindingAdapter("updateSubsState")
public fun RecyclerView.updateSubsState(purchases: List<Purchase>?) {
    val adapter = adapter
    // Same guard for this fragment's adapter: a null purchase list or a different adapter type is
    // ignored.
    if (purchases != null && adapter is SubscriptionFragment.SubscriptionAdapter) adapter.mergePurchases(purchases)
}


@SuppressLint("SetTextI18n")
class SubscriptionFragment : BaseFragment(R.layout.billing_subscription_section_fragment) {
    companion object {
        /**
         * The id list is stored as one string from AppParamUtils.putParam under the productIds
         * key, and onFragmentCreated reads it back with AppParamUtils.pull.
         */
        fun newInstance(productIds: List<String>): SubscriptionFragment {
            val args = Bundle().apply {
                putString("productIds", AppParamUtils.putParam(productIds))
            }
            val fragment = SubscriptionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Binds the already inflated root view rather than inflating one, so the property can only be
     * read once the view exists.
     */
    private val binding: BillingSubscriptionSectionFragmentBinding by viewBindingFragment(
        SubscriptionFragmentSpecialInlinedViewBindingFragmentDefaultClosure()
    )

    /**
     * Every closure resolves against requireActivity, so this is the activity's instance, shared
     * with other fragments of that activity; the null extras producer falls back to the activity's
     * default creation extras.
     */
    val viewModel: BillingCenterViewModel by createViewModelLazy(
        BillingCenterViewModel::class,
        SubscriptionFragmentSpecialInlinedActivityViewModelsDefaultClosure(this),
        SubscriptionFragmentSpecialInlinedActivityViewModelsDefaultClosure2(null, this),
        SubscriptionFragmentSpecialInlinedActivityViewModelsDefaultClosure3(this)
    )

    /**
     * Assigned in onFragmentCreated; PurchasesFlowCollector and onDestroy reach the adapter
     * through this property.
     */
    lateinit var adapter: SubscriptionAdapter

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pooled plan bindings so they are not held past the fragment.
        adapter.clearBindingCache()
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument, or a pulled value that isn't a List, yields null, and then no
        // products are shown.
        val arguments = AppParamUtils.pull(arguments?.getString("productIds") ?: "") as? List<String>
        // Keeps the order of the requested ids and skips ids missing from the view model's product
        // map, e.g. ids [a, b, c] with details only for a and c give [a, c].
        val list = mutableListOf<ProductDetails>()
        (viewModel.productsWithProductDetails.value as? Map<String, ProductDetails>)?.let { products ->
            arguments?.forEach { pid ->
                products.get(pid)?.let { pd ->
                    list.add(pd)
                }
            }
        }
        // The adapter builds its sorted rows in its constructor, with no purchases yet, so
        // purchase state appears only after mergePurchases.
        adapter = SubscriptionAdapter(requireContext(), list)
        binding.subsSectionRlContent.layoutManager = LinearLayoutManager(requireContext())
        binding.subsSectionRlContent.adapter = adapter

        // Binds the same view a second time as a data binding, so layout expressions can observe
        // billingViewModel for the view's lifecycle.
        val dataBinding = DataBindingUtil.bind<BillingSubscriptionSectionFragmentBinding>(view)!!
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.billingViewModel = viewModel

        // Collection of purchases starts each time the view reaches STARTED and is cancelled when
        // the view drops below it.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                SubscriptionFragmentOnFragmentCreatedClosure2x1(this@SubscriptionFragment)
            )
        }
    }

    override fun titleBar(): AppBarLayout? {
        return null
    }

    /**
     * A row holding server config and store details, with the matching purchase attached by the
     * adapter. title, name, productId and shortName are fixed at construction, so replacing
     * details in merge does not change them, while desc and price_des are computed on first read.
     */
    class SubscriptionItemData(
        var config: SubscriptionItemConfigInfo,
        var details: ProductDetails
    ) : Comparable<SubscriptionItemData> {
        var purchase: Purchase? = null
        val title: String = details.title

        val desc by lazy {
            val desc = details.description
            // Falls back to the server config's description when the store description is null or
            // blank.
            if (desc.isNullOrBlank()) config.desc else desc
        }

        val name: String = details.name

        val productId: String = config.productId

        val shortName: String = config.shortName

        val price_des: String by lazy {
            // Takes the first offer tagged appprice and its monthly (P1M) pricing phase; if either
            // is missing or the price is blank the result is empty and the row hides the price.
            val oid =
                details.subscriptionOfferDetails?.find { it.offerTags.contains("appprice") }
            val monthPhase = oid?.pricingPhases?.pricingPhaseList?.find {
                it.billingPeriod == "P1M"
            }
            val price = monthPhase?.formattedPrice
            if (price.isNullOrBlank()) "" else "约$price/月"
        }

        /**
         * Both states depend only on purchase, which merge matches by the first product id of each
         * purchase.
         */
        fun autoReNewState() = purchase?.isAutoRenewing == true

        fun subsState() = purchase != null

        /**
         * Sorts by ascending gradeLevel, then by name; e.g. grades 1 and 3 give 1 - 3 = -2, so
         * grade 1 comes first.
         */
        override fun compareTo(other: SubscriptionItemData): Int {
            if (config.gradeLevel == other.config.gradeLevel) {
                return name.compareTo(other.name)
            }
            return config.gradeLevel - other.config.gradeLevel
        }

    }

    inner class SubscriptionAdapter(context: Context, details: List<ProductDetails>) :
        RecyclerView.Adapter<SubscriptionAdapter.BillingItemViewHolder>() {

        var context: Context
        var details: List<ProductDetails>
        /**
         * Server configs keyed by product id, filled once in init; a product with no entry here
         * never gets a row.
         */
        val allServerConfig =
            mutableMapOf<String, SubscriptionItemConfigInfo>()
        /**
         * Filtered, sorted copy of the latest purchase list, replaced on every mergePurchases.
         */
        val purchases = mutableListOf<Purchase>()

        /**
         * Rows that are shown; existing rows survive merges and are updated in place.
         */
        val data = mutableListOf<SubscriptionItemData>()

        init {
            this.context = context
            this.details = details
            raldeRexApp.appConfig.subsList.forEach {
                allServerConfig[it.productId] = it
            }

            merge()
        }

        private fun merge() {
            synchronized(this) {
                this.details.forEach { detail ->
                    val item =
                        data.find { it.productId == detail.productId }?.apply {
                            purchase = purchases.find {
                                it.products.firstOrNull() == detail.productId
                            }
                            details = detail
                        }
                    // New rows are created only for products that have a server config; other
                    // details are dropped.
                    if (item == null) {
                        allServerConfig[detail.productId]?.let {
                            SubscriptionItemData(
                                it,
                                detail
                            ).let { itemData ->
                                itemData.purchase = purchases.find {
                                    it.products.firstOrNull() == detail.productId
                                }
                                data.add(
                                    itemData
                                )
                            }
                        }
                    }

                }
                // Uses SubscriptionItemData.compareTo, so rows are ordered by gradeLevel, then
                // name.
                data.sort()
            }
        }

        val bindingsCache = arrayListOf<BillingSubsUpgradeItemLayoutBinding>()

        fun clearBindingCache() {
            bindingsCache.clear()
        }

        // keeps only purchases of the shown products, ordered by their grade level
        fun mergePurchases(subsPurchases: List<Purchase>) {
            purchases.clear()
            purchases.addAll(subsPurchases.filter { purchase ->
                details.find { purchase.products.contains(it.productId) } != null
            })
            // sortBy places purchases whose product has no config, so a null gradeLevel, first,
            // then ascending grade; bind treats the first entry as the current plan.
            purchases.sortBy {
                allServerConfig[it.products.firstOrNull()]?.gradeLevel
            }
            merge()
            // Redraws every row, since merge may add rows and reorder data.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: BillingItemViewHolder, position: Int) {
            holder.bind(context, data[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingItemViewHolder {
            // Inflated without a parent, so layout params are set by hand: full width, wrapped
            // height, 5dp side and 15dp vertical margins.
            val binding = (appCtx.getSystemService(Application.LAYOUT_INFLATER_SERVICE) as LayoutInflater).run {
                BillingSubsItemLayoutBinding.inflate(this)
            }
            binding.root.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(SizeKT._5dp, SizeKT._15dp, SizeKT._5dp, SizeKT._15dp)
            }
            return BillingItemViewHolder(binding)
        }

        /**
         * Reuses the oldest pooled binding when one is available, otherwise inflates a new one.
         */
        fun poll() = bindingsCache.let {
            if (it.isNotEmpty()) {
                it.removeFirst()
            } else
                (LayoutInflater.from(appCtx)).run {
                    BillingSubsUpgradeItemLayoutBinding.inflate(this)
                }
        }

        fun recycle(binding: BillingSubsUpgradeItemLayoutBinding) {
            // A binding is added only while the pool holds 8 or fewer, so at most 9 are kept.
            if (bindingsCache.size > 8)
                return
            bindingsCache.add(binding)
        }

        /**
         * All rows share one view type.
         */
        override fun getItemViewType(position: Int): Int {
            return 0
        }

        inner class BillingItemViewHolder(var binding: BillingSubsItemLayoutBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val gradeBindings = mutableListOf<BillingSubsUpgradeItemLayoutBinding>()

            @SuppressLint("SetTextI18n")
            fun bind(context: Context, data: SubscriptionItemData) {
                ImageLoader.load(context, data.config.iconUrl)
                    .centerCrop()
                    .into(binding.ivIcon)
                binding.tvItemName.text = data.name

                binding.tvSubStatus.visibility = if (data.subsState()) View.VISIBLE else View.GONE

                binding.tvItemBrief.setText(data.desc)
                if (data.price_des.isNullOrBlank().not()) {
                    binding.tvPrice.text = data.price_des
                    binding.tvPrice.visible()
                } else {
                    binding.tvPrice.gone()
                }

                if (data.subsState()) {
                    binding.tvSubStatus.visible()
                    XMViewUtil.setText(binding.tvSubStatus, "订阅生效中")

                    // With auto-renew on, the notice and manage link are hidden; otherwise an
                    // "auto-renew not enabled" notice and an underlined "manage this subscription"
                    // link are shown.
                    if (data.purchase?.isAutoRenewing == true) {
                        binding.tvSubManage.gone()
                        binding.tvAutoRenew.gone()
                    } else {
                        binding.tvAutoRenew.visible()
                        XMViewUtil.setText(binding.tvAutoRenew, "自动续订未开启")
                        binding.tvSubManage.visible()
                        binding.tvSubManage.paint.flags =
                            Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        XMViewUtil.setText(binding.tvSubManage, "管理此订阅")
                    }
                    // The click handler is set even while the link is hidden, and opens store
                    // subscription management for this product.
                    binding.tvSubManage.setOnClickListener {
                        viewModel.openPlayStoreSubscriptions(data.productId)
                    }
                    // Subscribed rows show no plans, so plan bindings from an earlier bind of this
                    // holder return to the pool.
                    binding.plansViewList.removeAllViews()
                    gradeBindings.forEach {
                        this@SubscriptionAdapter.recycle(it)
                    }
                    gradeBindings.clear()
                    binding.plansViewList.gone()


                } else {
                    binding.tvAutoRenew.gone()
                    binding.tvSubStatus.gone()
                    binding.tvSubManage.gone()
                    binding.plansViewList.visible()

                    // Holders are reused, so earlier plan views are removed and their bindings
                    // pooled before new ones are taken.
                    binding.plansViewList.removeAllViews()
                    gradeBindings.forEach {
                        this@SubscriptionAdapter.recycle(it)
                    }

                    gradeBindings.clear()

                    // The current plan is the first purchase in the adapter's grade-sorted list,
                    // not this row's purchase.
                    val pChosen = this@SubscriptionAdapter.purchases.firstOrNull()

                    this@SubscriptionAdapter.allServerConfig[pChosen?.products?.firstOrNull() ?: ""].let { config ->
                        var up = false
                        if (config != null) {
                            // Upgrade when the current plan's grade is lower than this row's; e.g.
                            // owned grade 1 and row grade 3 give up = true, while equal grades get
                            // the downgrade label.
                            up = config.gradeLevel < data.config.gradeLevel
                        }
                        data.config.plans.forEach {
                            this@SubscriptionAdapter.poll().also { b ->
                                gradeBindings.add(b)
                                binding.plansViewList.addView(
                                    b.root, LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                )
                                // The label starts with an "upgrade to this plan-" or "downgrade
                                // to this plan-" prefix when a current plan has a config, else
                                // with an "activate" prefix, followed by the plan name.
                                b.tvContent.text = XMViewUtil.localeString(
                                    "${if (config != null) {
                                        if (up) "升级至本订阅方案-" else "降级至本订阅方案-"
                                    } else {
                                        "开通"
                                    }}${it.planName}"
                                )
                                // The third argument tells buySubscriptionPlans whether a
                                // configured current plan exists.
                                b.root.setOnClickListener { view ->
                                    viewModel.buySubscriptionPlans(it.planId, data.details, config != null)
                                }
                            }
                        }
                    }
                }

            }
        }
    }
}
