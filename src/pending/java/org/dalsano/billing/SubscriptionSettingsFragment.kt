/*
 * Shows the user's active subscriptions as a list, pairing store product details with purchases
 * and the app's offline product config. On creation the fragment collects the ProductDetails from
 * the activity-scoped BillingCenterViewModel for each configured offline product, in config order,
 * and hands them to SubscriptionAdapter. The adapter's item list stays empty until mergePurchases
 * supplies purchases. merge then matches each purchase to a config entry and its details by the
 * first product id, building one SubscriptionItemData per product. Each row shows name,
 * description and auto-renew state, and its manage link opens the store's subscription page
 * through the view model.
 */
package org.dalsano.billing

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.material.appbar.AppBarLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.BillingSubsItemLayoutBinding
import org.quavitix.app.databinding.BillingSubscriptionSettingsBinding
import org.dalsano.core.app.BaseFragment
import org.dalsano.core.app.viewbinding.viewBindingFragment
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible
import org.dalsano.core.util.XMViewUtil
import org.dalsano.drama.raldeRexApp
import org.dalsano.shortdrama.api.bean.SubscriptionItemConfigInfo
import splitties.init.appCtx

class SubscriptionSettingsFragment :
    BaseFragment(R.layout.billing_subscription_settings) {
    private val binding: BillingSubscriptionSettingsBinding by viewBindingFragment()


    companion object {
        fun newInstance(): SubscriptionSettingsFragment {
            return SubscriptionSettingsFragment()
        }
    }

    /**
     * Scoped to the hosting activity, so this fragment shares product and purchase state with
     * other fragments of that activity.
     */
    val viewModel: BillingCenterViewModel by activityViewModels()
    /**
     * Assigned in onFragmentCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SubscriptionAdapter

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Order follows offLineProducts, not the map; a configured id missing from the map is
        // skipped, and a null map leaves the list empty.
        val data = mutableListOf<ProductDetails>()
        viewModel.productsWithProductDetails
            .value?.let { all ->
                raldeRexApp.appConfig.offLineProducts.forEach {
                    all[it.productId]?.let { productDetails ->
                        data.add(productDetails)
                    }
                }
            }
        adapter = SubscriptionAdapter(requireContext(), data)
        binding.subsSettingsRlContent.layoutManager = LinearLayoutManager(requireContext())
        binding.subsSettingsRlContent.adapter = adapter

        // Binds the layout's data variables on the same root view; the !! throws if the view has
        // no data-binding layout. Setting the lifecycle owner lets LiveData-bound expressions
        // refresh while the view lives.
        DataBindingUtil.bind<BillingSubscriptionSettingsBinding>(view)!!.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.billingViewModel = viewModel
        }
    }


    override fun titleBar(): AppBarLayout? = null

    inner class SubscriptionAdapter(
        var context: Context,
        var details: List<ProductDetails>
    ) :
        RecyclerView.Adapter<SubscriptionAdapter.BillingItemViewHolder>() {
        /**
         * Holds only purchases whose first product is a configured offline product, as filtered in
         * mergePurchases.
         */
        val purchases = mutableListOf<Purchase>()
        /**
         * One entry per product id; rows appear in the order entries were added.
         */
        val data = mutableListOf<SubscriptionItemData>()

        /**
         * purchases is still empty here, so this call adds no items.
         */
        init {
            merge()
        }

        // Attaches each purchase to its item, creating the item from the offline product config when missing.
        private fun merge() {
            synchronized(this) {
                // Only the first product of a multi-product purchase is used for matching, and the
                // walk runs under the adapter's own lock.
                purchases.forEach { p ->
                    val productId = p.products.firstOrNull()
                    if (!productId.isNullOrBlank()) {
                        // An existing item keeps its old details when no new ProductDetails match,
                        // but always takes the new purchase.
                        data.firstOrNull { it.productId == productId }?.let {
                            details.firstOrNull { it.productId == productId }?.let { d ->
                                it.details = d
                            }
                            it.purchase = p
                            return@forEach
                        }

                        // A new item needs both a config entry and ProductDetails; a purchase
                        // lacking either gets no row.
                        raldeRexApp.appConfig.offLineProducts.firstOrNull { it.productId == productId }?.let {
                            details.firstOrNull { it.productId == productId }?.let { d ->
                                val item = SubscriptionItemData(it, d)
                                item.purchase = p
                                data.add(item)
                            }
                        }
                    }
                }
            }

        }

        override fun getItemCount(): Int {
            return data.size
        }

        fun mergePurchases(subsPurchases: List<Purchase>) {
            // Replaces rather than appends, so purchases reflects only the latest call.
            purchases.clear()
            val offLineProducts = raldeRexApp.appConfig.offLineProducts
            // Example: a purchase whose first product is "vip_month" is kept only if some offline
            // product has that productId; a purchase with no products yields null, which matches
            // no id.
            purchases.addAll(subsPurchases.filter { p ->
                offLineProducts.any { c -> c.productId == p.products.firstOrNull() }
            })
            merge()
            // Full refresh, since merge may both add items and change existing ones.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: BillingItemViewHolder, position: Int) {
            holder.bind(context, data[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingItemViewHolder {
            // Inflated without a parent, so the root gets no layout params from XML; the next step
            // sets full width and wrap-content height explicitly.
            val layoutInflater =
                appCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val itemBinding = BillingSubsItemLayoutBinding.inflate(layoutInflater)
            itemBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return BillingItemViewHolder(itemBinding)
        }

        /**
         * Every row uses the same layout.
         */
        override fun getItemViewType(position: Int): Int {
            return 0
        }

        inner class BillingItemViewHolder(var binding: BillingSubsItemLayoutBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(
                context: Context,
                data: SubscriptionItemData
            ) {
                // Each bind resets visibility and text, since recycled holders carry state from
                // earlier rows.
                binding.ivIcon.gone()
                binding.tvSubStatus.visible()
                XMViewUtil.setText(binding.tvSubStatus, "订阅生效中")
                binding.tvItemName.text = data.name
                if (data.desc.isBlank()) {
                    binding.tvItemBrief.gone()
                } else {
                    binding.tvItemBrief.visible()
                    binding.tvItemBrief.text = data.desc
                }
                // A null purchase counts as not renewing, so the warning and manage link are
                // shown.
                if (data.purchase?.isAutoRenewing == true) {
                    binding.tvSubManage.gone()
                    binding.tvAutoRenew.gone()
                } else {
                    binding.tvAutoRenew.visible()
                    XMViewUtil.setText(binding.tvAutoRenew, "自动续订未开启")
                    binding.tvSubManage.visible()
                    // Assigning flags replaces the paint's existing flags with just underline and
                    // anti-aliasing.
                    binding.tvSubManage.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    XMViewUtil.setText(binding.tvSubManage, "管理此订阅")
                }
                // Set on every bind so a recycled row opens the subscription for its current
                // product.
                binding.tvSubManage.setOnClickListener {
                    viewModel.openPlayStoreSubscriptions(data.productId)
                }

                binding.plansViewList.gone()
            }
        }
    }

    /**
     * Combines one offline config entry with its store ProductDetails and, once matched, a
     * purchase.
     */
    class SubscriptionItemData(
        var config: SubscriptionItemConfigInfo,
        var details: ProductDetails
    ) : Comparable<SubscriptionFragment.SubscriptionItemData> {
        var purchase: Purchase? = null
        /**
         * Read once at construction; when merge later reassigns details, title and name keep their
         * old values, as do desc and price_des once they have been read.
         */
        val title: String = details.title

        // Falls back to the configured description when the store has none.
        val desc: String by lazy {
            if (this.details.description.isNullOrBlank()) {
                this.config.desc
            } else {
                this.details.description!!
            }
        }
        val name: String = details.name
        val productId: String = config.productId
        val shortName: String = config.shortName

        // Monthly price of the "appprice" offer, or empty when unavailable.
        val price_des: String by lazy {
            // Takes the first offer tagged "appprice", then its first pricing phase with the ISO
            // 8601 period "P1M"; a formatted price of "$4.99" yields "约$4.99/月".
            val price = this.details.subscriptionOfferDetails
                ?.firstOrNull { it.offerTags.contains("appprice") }
                ?.pricingPhases?.pricingPhaseList
                ?.firstOrNull { it.billingPeriod == "P1M" }
                ?.formattedPrice
            if (!price.isNullOrBlank()) "约$price/月" else ""
        }

        fun autoReNewState(): Boolean {
            return purchase?.isAutoRenewing == true
        }

        /**
         * True whenever a purchase is attached, whatever its auto-renew state.
         */
        fun subsState(): Boolean {
            return purchase != null
        }

        /**
         * Orders by gradeLevel ascending, then by name; grade 1 against grade 3 returns -2, so the
         * grade 1 item sorts first.
         */
        override fun compareTo(other: SubscriptionFragment.SubscriptionItemData): Int {
            return if (config.gradeLevel == other.config.gradeLevel) {
                name.compareTo(other.name)
            } else {
                config.gradeLevel - other.config.gradeLevel
            }
        }
    }

}
