/*
 * Shows a billing screen that lists subscription and one-time products, lets the user pick one,
 * and starts a Play purchase after a confirmation dialog. onActivityCreated wires up the views and
 * registers purchase observers on the app-wide billing lifecycle, then calls loadData. loadData
 * runs loadSkuData in the view model, which merges configured SKUs and ad-supplied SKUs with Play
 * product details. setData then marks one item checked and gives the shared skus list to
 * SKUAdapter. Row clicks move the checked flag, and onBuyClick reads that flag to choose the
 * in-app or subscription purchase path. The two confirm dialogs take the selected SKUData plus an
 * order id and launch the billing flow. updateUserVIPUI draws the membership header from the
 * current user, and onDestroy removes the listeners.
 */
package org.dalsano.billing

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.google.android.material.appbar.AppBarLayout
import java.util.Date
import kotlin.math.max
import org.quavitix.app.R
import org.quavitix.app.databinding.ActSubscriptionCenterBinding
import org.quavitix.app.databinding.AppPayConfirmDialogBinding
import org.quavitix.app.databinding.BillingSkuItemLayoutBinding
import org.dalsano.billing.itemview.OfferDurationItemView
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.Tools
import org.dalsano.core.app.theme.ATH
import org.dalsano.core.app.theme.primaryColor
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout
import org.dalsano.core.app.widget.dynamiclayout.ViewSwitcher
import org.dalsano.core.app.widget.gradientextview.Orientation
import org.dalsano.core.extension.addFrom
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.applyBackgroundTint
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.getCompatColor
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.statusBarHeight
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.core.fire.UProperty
import org.dalsano.core.util.DateFormatUtil
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.XMViewUtil
import org.dalsano.core.web.UriHelper
import org.dalsano.core.web.WebActivity
import org.dalsano.player.BillingViewModel
import org.dalsano.player.DramaPlayerHelper
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.api.bean.AdSKU
import org.dalsano.shortdrama.api.bean.UserInfo
import org.dalsano.shortdrama.raldeRexApp
import splitties.resources.color

/**
 * The base class is constructed with true, and its meaning is not shown. titleBar returns null, so
 * this screen lays out its own title views (titleBar, ivBack, ivRight) instead of an AppBarLayout.
 */
class SubsMgrActivity : LegdoBaseActivity<ActSubscriptionCenterBinding, BillingViewModel>(true) {
    override val viewModel: BillingViewModel by viewModels()
    override fun getViewBinding(): ActSubscriptionCenterBinding = ActSubscriptionCenterBinding.inflate(layoutInflater)
    override fun titleBar(): AppBarLayout? = null
    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean = super.onCompatCreateOptionsMenu(menu)
    /**
     * The subscription-manager item opens the Play Store subscription URL through an ACTION_VIEW
     * intent. The history item opens the billing web page tagged "payPage". In both cases the
     * super result is returned, so other menu items are still handled upstream.
     */
    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.billing_subs_manager -> {
                val url = PLAY_STORE_SUBSCRIPTION_URL
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(url))
                this@SubsMgrActivity.startActivity(intent)
            }
            R.id.billing_history -> {
                UriHelper.startActivitySafty(
                    this,
                    WebActivity.InstanceForBilling(this, true, "payPage")
                )
            }
        }
        return super.onCompatOptionsItemSelected(item)
    }

    /**
     * The billing lifecycle belongs to the app instance and outlives this activity, so the
     * purchase listener and both LiveData observers are detached here before super.onDestroy runs.
     * The contentView is cleared first, while binding is still reachable.
     */
    override fun onDestroy() {
        binding?.contentView?.clear()
        raldeRexApp.INSTANCE.billingClientLifecycle?.removePurchaseResultListener(purchaseResultListener)

        raldeRexApp.INSTANCE.billingClientLifecycle?.inAppPurchasesUserData?.removeObserver(inAppPayMsgObserver)
        raldeRexApp.INSTANCE.billingClientLifecycle?.subPurchasesLivdData?.removeObserver(subsPayMsgObserver)

        super.onDestroy()
    }

    /**
     * The steps run in order: help icon, purchase observers, ad SKUs from the intent, review mode,
     * member header, click handlers, status bar and titles, and loadData last. adSKUS and
     * isReviewMode must therefore be set before any data load or row bind reads them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val b = binding ?: return

        // A missing config entry gives an empty string, which hides the right icon. A non-empty
        // URL makes it visible with a click that opens that URL.
        val pageHelpUrl = raldeRexApp.appConfig.webUrls["subsMrgPageHelp"]?.data() ?: ""
        b.ivRight.visibility = if (pageHelpUrl.isEmpty()) View.GONE else View.VISIBLE
        if (b.ivRight.visibility == View.VISIBLE) b.ivRight.onClickQuickSafely { onUrlClick(pageHelpUrl, it) }

        // The observers are bound to this activity's lifecycle. If the billing lifecycle is null,
        // nothing is observed and onBuyClick also returns early.
        raldeRexApp.INSTANCE.billingClientLifecycle?.let {
            it.inAppPurchasesUserData.observe(this, inAppPayMsgObserver)
            it.subPurchasesLivdData.observe(this, subsPayMsgObserver)
        }
        // The extra is written only by Instance, and only when the list is non-empty. A missing
        // extra yields an empty list. A failed pull or a value that is not a list is swallowed, so
        // the page still loads using only the configured SKUs.
        try {
            val adSKUsParam = intent.getStringExtra("adSKUs") ?: ""
            val adSKUs = if (adSKUsParam.isEmpty()) emptyList<AdSKU>() else AppParamUtils.pull(adSKUsParam) as? List<AdSKU>
            if (!adSKUs.isNullOrEmpty()) this.adSKUS.addAll(adSKUs)
        } catch (e: Throwable) {
        }
        isReviewMode = raldeRexApp.appConfig.reviewMode
        updateUserVIPUI(AccountManagerService.CURRENT_USER())
        // This listener is set after the help-URL one above, so a click on ivRight runs
        // onPayPageClick.
        b.ivRight.onClickQuickSafely { onPayPageClick(it) }
        // The error view's action retries loadData, so a failed product query can be reloaded
        // without leaving the page.
        b.contentView.setErrorAction(object : DynamicFrameLayout.Action {
            override fun onAction(switcher: ViewSwitcher) {
                loadData()
            }
        })
        // Review mode hides the protocol link. The same flag also hides the struck-through in-app
        // price in the rows.
        b.tvProtocal.visibility = if (!isReviewMode) View.VISIBLE else View.GONE
        b.tvWhatsapp.onClickQuickSafely { onFeedbackClick(it) }

        val primaryColor = this.primaryColor
        ATH.setStatusBarColor(this, primaryColor, true, true)
        // The title bar is already tinted as the status bar colour, so its top padding grows by
        // the status bar height to keep its content below the system icons.
        b.titleBar.updatePadding(top = b.titleBar.paddingTop + statusBarHeight)
        val tips = raldeRexApp.appConfig.vipPageHelpUri?.data() ?: ""
        // The vip_desc_1 format string gets the VIP help URI, or an empty string when the config
        // has none.
        b.tvTips.text = String.format(appStr(R.string.vip_desc_1), tips)

        b.tvProtocal.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        b.tvProtocal.onClickQuickSafely { onVipClick(it) }
        b.ivBack.onClickQuickSafely { onBackClick(it) }
        b.btnGotoSub.onClickQuickSafely { onBuyClick(it) }

        loadData()
    }

    private fun onUrlClick(pageHelpUrl: String, view: View) {
        startActivity(WebActivity.Instance(this, "", pageHelpUrl, "subsMgr"))
    }

    /**
     * Does nothing if there is no billing lifecycle or no checked item. The analytics log runs
     * inside runCatching so that a logging failure cannot stop the purchase. The SKU item is typed
     * Any, so only InAppSKUItemInfo and SubsSKUItemInfo items start a purchase, and any other type
     * falls through the when silently.
     */
    fun onBuyClick(view: View) {
        val billingClientLifecycle = raldeRexApp.INSTANCE.billingClientLifecycle ?: return
        val data = skus.firstOrNull { it.checked } ?: return
        kotlin.runCatching {
            val productId = when (data.skuItem) {
                is InAppSKUItemInfo -> data.skuItem.sku
                is SubsSKUItemInfo -> data.skuItem.sku
                else -> "unkown"
            }
            UEvt.logPayItemStartPay(productId, pageFrom)
        }
        when (val skuInfo = data.skuItem) {
            is InAppSKUItemInfo -> {
                val skuDetails = data.detailsInfo
                // The work block receives the product details, the SKU info, the billing lifecycle
                // and the selected item. The success handler receives the activity, the lifecycle
                // and the selected item for the next step.
                viewModel.execute(
                    block = SubsMgrActivityOnActivityCreatedClosure10x2(skuDetails, skuInfo, billingClientLifecycle, data)
                )
                    .onStart(block = SubsMgrActivityOnActivityCreatedClosure10x3(this))
                    .onError(block = SubsMgrActivityOnActivityCreatedClosure10x4(this))
                    .onSuccess(block = SubsMgrActivityOnActivityCreatedClosure10x5(this, billingClientLifecycle, data))
            }
            is SubsSKUItemInfo -> {
                val skuDetails = data.detailsInfo
                // This mirrors the in-app branch, but its separate closures carry a
                // SubsSKUItemInfo instead.
                viewModel.execute(
                    block = SubsMgrActivityOnActivityCreatedClosure10x6(skuDetails, skuInfo, billingClientLifecycle, data)
                )
                    .onStart(block = SubsMgrActivityOnActivityCreatedClosure10x7(this))
                    .onError(block = SubsMgrActivityOnActivityCreatedClosure10x8(this))
                    .onSuccess(block = SubsMgrActivityOnActivityCreatedClosure10x9(this, billingClientLifecycle, data))
            }
        }
    }

    fun onPayPageClick(view: View) {
        UriHelper.startActivitySafty(
            this,
            WebActivity.InstanceForBilling(this, true, "payPage")
        )
    }

    /**
     * Builds the feedback deep link from the app's own scheme and host strings and opens it with
     * the "transHelp" source tag.
     */
    fun onFeedbackClick(view: View) {
        UriHelper.openUri(
            this,
            "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/feedback",
            "transHelp"
        )
    }

    fun onVipClick(it: View) {
        UriHelper.startActivitySafty(
            this,
            WebActivity.InstanceForVIP(
                this,
                "payPage"
            )
        )
    }

    fun onBackClick(view: View) = finish()

    /**
     * Computes a reference price as price × 10000 / offRate / 1000, formatted to two decimals
     * after the currency code. An offRate of 0 or less, or above 10000, is rewritten on the SKU to
     * 6500 and stays changed for later calls. A rate of exactly 10000 passes the reset but fails
     * the 1..9999 check, so the function returns null. Example: price 6500 with offRate 6500 gives
     * 6500×10000/6500 = 10000, then 10000/1000 = 10, so the result is the currency code followed
     * by "10.00".
     */
    private fun priceStr(priceInfo: AppPriceInfo, sku: InAppSKUItemInfo): String? {
        val p = priceInfo.price // 实际的金额
        if (sku.offRate <= 0 || sku.offRate > 10000) {
            sku.offRate = 6500 // 默认65%
        }
        val offRate = sku.offRate
        if (offRate in 1..9999) {
            val discount = sku.offRate
            val min = max(1, discount)
            val a = p * 10000f / min
            return priceInfo.priceCurrencyCode + String.format("%.2f", a / 1000f)
        }
        return null
    }


    /**
     * A non-empty configured title takes priority, otherwise the Play product name is used, and an
     * empty string is the last fallback.
     */
    private fun titleStr(subsSKUDetails: ProductDetails, sku: SubsSKUItemInfo): String {
        return if (sku.title.isNullOrEmpty()) subsSKUDetails.name ?: "" else sku.title ?: ""
    }

    private fun titleStr(inAppSKUDetails: ProductDetails?, sku: InAppSKUItemInfo): String {
        return if (sku.title.isNullOrEmpty()) inAppSKUDetails?.name ?: "" else sku.title
    }

    /**
     * Checks, in order: the vip flag with its expiry, then the gold subscription expiry, then a
     * non-member label. Expiry values are compared as UTC seconds against tUtc. The displayed date
     * converts them to local seconds and multiplies by 1000 for Date. For example, vip=1 with
     * vip_expired = tUtc + 86400 takes the member branch and shows a date one day ahead. vip=1
     * with vip_expired = tUtc − 1 sets hasVipUi to false and falls through to the gold check.
     */
    fun updateUserVIPUI(user: UserInfo) {
        val binding = binding ?: return
        val tUtc = TimeUtil.getUTCTimeInSeconds()
        val pad = 24.dp
        var hasVipUi = false
        var vipStr = ""
        var vipDesc: CharSequence = ""
        var strokeWidth = 0f
        if (user.vip != 0) {
            hasVipUi = true
            // A nonzero vip with a non-positive expiry gets the vip_99 label. vipDesc is still
            // empty here, so the description view is made invisible, which keeps its layout space.
            if (user.vip_expired <= 0) {
                hasVipUi = true
                vipStr = appStr(R.string.vip_99)
                val vip = getCompatColor(R.color.color_vip_level_1)
                val colorPrimary = getCompatColor(R.color.black)
                strokeWidth = 1.5f.dp
                val textSize = 28.dp
                binding.userStatus.textSize = 17.5f

                binding.userStatus.text = vipStr
                binding.userStatus.setTextColor(vip)
                binding.userStatus.setStrokeColor(colorPrimary)
                binding.userStatus.strokeWidth = strokeWidth

                if (vipDesc.isNullOrEmpty()) {
                    binding.tvVipDesc.invisible()
                } else {
                    binding.tvVipDesc.visible()
                    binding.tvVipDesc.text = vipDesc
                }

            } else if (user.vip_expired > tUtc) {// 会员
                hasVipUi = true
                vipStr = appStr(R.string.vip_1)
                val vip = getCompatColor(R.color.black)
                val colorPrimary = getCompatColor(R.color.color_vip_level_0)
                strokeWidth = 1.5f.dp
                // vip_1_desc is formatted with the expiry date and parsed as HTML, so the string
                // resource can carry markup.
                vipDesc = Html.fromHtml(
                    String.format(
                        appStr(R.string.vip_1_desc),
                        DateFormatUtil.sd.format(Date(TimeUtil.localTimeInSeconds(user.vip_expired) * 1000L))
                    )
                )
                binding.userStatus.textSize = 17.5f

                binding.userStatus.text = vipStr
                binding.userStatus.setTextColor(vip)
                binding.userStatus.setStrokeColor(colorPrimary)
                binding.userStatus.strokeWidth = strokeWidth

                if (vipDesc.isNullOrEmpty()) {
                    binding.tvVipDesc.invisible()
                } else {
                    binding.tvVipDesc.visible()
                    binding.tvVipDesc.text = vipDesc
                }
            } else {
                // This branch only sets locals and touches no views. The early return below is
                // skipped, so the gold subscription check or the non-member styling decides what
                // is shown.
                hasVipUi = false
                vipStr = appStr(R.string.vip_1)
                val colorAccent = getCompatColor(R.color.color_vip_level_common)
                val colorPrimary = getCompatColor(R.color.black)
                strokeWidth = 1.5f.dp
                vipStr = appStr(R.string.vip_0_1)
            }
        }

        // The vip branches that styled the header set hasVipUi and stop here, so the gold
        // subscription state cannot overwrite them.
        if (hasVipUi) return

        if (user.subs_goldvip_expired > tUtc) {
            hasVipUi = true
            vipStr = appStr(R.string.vip_1_1)
            val vip = getCompatColor(R.color.black)
            val colorPrimary = getCompatColor(R.color.color_vip_level_1)
            strokeWidth = 1.5f.dp
            vipDesc = Html.fromHtml(
                String.format(
                    appStr(R.string.vip_1_desc),
                    DateFormatUtil.sd.format(Date(TimeUtil.localTimeInSeconds(user.subs_goldvip_expired) * 1000L))
                )
            )
            binding.userStatus.textSize = 17.5f

            binding.userStatus.text = vipStr
            binding.userStatus.setTextColor(vip)
            binding.userStatus.setStrokeColor(colorPrimary)
            binding.userStatus.strokeWidth = strokeWidth

            if (vipDesc.isNullOrEmpty()) {
                binding.tvVipDesc.invisible()
            } else {
                binding.tvVipDesc.visible()
                binding.tvVipDesc.text = vipDesc
            }
        } else {
            // In the non-member case vipDesc is still empty, so the description view always ends
            // up invisible on this path.
            hasVipUi = false
            vipStr = appStr(R.string.vip_1)
            val colorAccent = getCompatColor(R.color.color_vip_level_common)
            val colorPrimary = getCompatColor(R.color.black)
            strokeWidth = 1.5f.dp
            vipStr = appStr(R.string.vip_0_1)
            binding.userStatus.textSize = 17.5f

            binding.userStatus.text = vipStr
            binding.userStatus.setTextColor(colorAccent)
            binding.userStatus.setStrokeColor(colorPrimary)
            binding.userStatus.strokeWidth = strokeWidth

            if (vipDesc.isNullOrEmpty()) {
                binding.tvVipDesc.invisible()
            } else {
                binding.tvVipDesc.visible()
                binding.tvVipDesc.text = vipDesc
            }
        }
    }


    /**
     * Renders the shared skus list with one view type and no stable ids. Every selection change
     * calls notifyDataSetChanged, so all rows rebind and each row's checked state is recomputed.
     */
    inner class SKUAdapter() : RecyclerView.Adapter<SKUAdapter.ViewHolder>() {

        inner class ViewHolder(
            val binding: BillingSkuItemLayoutBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Set once per holder, not per bind: tvPrice0 is drawn struck through, and the radio
             * button is tinted with the primary colour.
             */
            init {
                binding.tvPrice0.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                ATH.setTint(
                    binding.rbCheck,
                    splitties.init.appCtx.color(R.color.colorPrimary01)
                )
            }

            /**
             * Both the row and the radio button clear the first checked item, check this one and
             * refresh. This keeps a single checked item, provided that at most one was checked
             * before. The click analytics run inside runCatching so that a logging error cannot
             * undo the selection.
             */
            fun bind(skuInfo: SKUData) {
                binding.root.onClickQuickSafely {
                    skus.firstOrNull { it.checked }?.checked = false
                    skuInfo.checked = true
                    adapter.notifyDataSetChanged()
                    kotlin.runCatching {
                        val productId = when (val item = skuInfo.skuItem) {
                            is InAppSKUItemInfo -> item.sku
                            is SubsSKUItemInfo -> item.sku
                            else -> "unkown"
                        }
                        UEvt.logPayItemClick(productId, pageFrom)
                    }
                }
                binding.rbCheck.onClickQuickSafely {
                    skus.firstOrNull { it.checked }?.checked = false
                    skuInfo.checked = true
                    adapter.notifyDataSetChanged()
                    kotlin.runCatching {
                        val productId = when (val item = skuInfo.skuItem) {
                            is InAppSKUItemInfo -> item.sku
                            is SubsSKUItemInfo -> item.sku
                            else -> "unkown"
                        }
                        UEvt.logPayItemClick(productId, pageFrom)
                    }
                }
                val adInfo = skuInfo.adInfo
                binding.root.isSelected = skuInfo.checked
                binding.rbCheck.isChecked = skuInfo.checked

                // The promo label appears only when the item carries an AdSKU. Its animated text
                // falls back to the limited-offer string when the ad title is empty.
                binding.tvAdSkupTip.visibility = if (adInfo == null) View.GONE else View.VISIBLE
                if (binding.tvAdSkupTip.visibility == View.VISIBLE) {
                    binding.tvAdSkupTip.start(Orientation.LEFT_TO_RIGHT, 800)
                    binding.tvAdSkupTip.text =
                        if (adInfo?.adTitle.isNullOrEmpty())
                            appStr(R.string.limited_free_offer_tip)
                        else XMViewUtil.localeString(adInfo?.adTitle ?: "")
                }
                // A positive ad end time starts a countdown to that time converted to local
                // seconds. Otherwise the timer is stopped and hidden, because a recycled holder
                // may still be running a countdown from a different item.
                if (adInfo != null && adInfo.endTime > 0) {
                    binding.llLimitedFreeOffer.visible()
                    val endTimeInSeconds = TimeUtil.localTimeInSeconds(adInfo.endTime)
                    binding.llLimitedFreeOffer.startCountDown(
                        endTimeInSeconds,
                        SubsMgrActivitySKUAdapterViewHolderBindClosure3(this@SubsMgrActivity, skuInfo, this@SKUAdapter)
                    )
                } else {
                    binding.llLimitedFreeOffer.stopTimer()
                    binding.llLimitedFreeOffer.gone()
                }


                val skuItemInfo = skuInfo.skuItem
                // For in-app products, tvPrice shows Play's formatted price and tvPrice0 shows the
                // struck-through value from priceStr. In review mode tvPrice0 is hidden instead.
                // When Play has no in-app price info, both price views keep whatever they showed
                // before.
                if (skuItemInfo is InAppSKUItemInfo) {
                    binding.tvName.text =
                        this@SubsMgrActivity.titleStr(skuInfo.detailsInfo, skuItemInfo)
                    skuInfo.detailsInfo.let {
                        val priceInfo = it.inAppPriceInfo()
                        if (priceInfo != null) {
                            val priceStr =
                                this@SubsMgrActivity.priceStr(priceInfo, skuItemInfo)
                            binding.tvPrice.text = priceInfo.priceStr
                            if (isReviewMode) {
                                binding.tvPrice0.gone()
                            } else {
                                binding.tvPrice0.text = priceStr
                                binding.tvPrice0.visible()
                            }
                        }
                    }
                    binding.tvDesc.text = skuItemInfo.description
                    // payInfo is shown when present. The elvis hides the view when payInfo is
                    // null, so a recycled row never keeps stale text.
                    skuItemInfo.payInfo?.let {
                        binding.tvPayInfo.text = it
                        binding.tvPayInfo.visible()
                    } ?: binding.tvPayInfo.gone()
                    if (skuItemInfo.ad_txt.isNullOrEmpty()) {
                        binding.tvAd.gone()
                    } else {
                        binding.tvAd.visible()
                        binding.tvAd.text = skuItemInfo.ad_txt ?: ""
                        binding.tvAd.applyBackgroundTint(skuItemInfo.cornlabelTextBgColor)
                        binding.tvAd.setTextColor(skuItemInfo.cornlabelTextTxtColor)

                    }
                } else if (skuItemInfo is SubsSKUItemInfo) {
                    // For subscriptions, the price is the cheapest available offer for the SKU's
                    // planId and tag, or an empty string when there is none. The struck-through
                    // price is always hidden for these rows.
                    skuInfo.detailsInfo.let {
                        binding.tvName.text =
                            this@SubsMgrActivity.titleStr(skuInfo.detailsInfo, skuItemInfo)
                        binding.tvDesc.text = skuItemInfo.description
                        skuItemInfo.payInfo?.let {
                            binding.tvPayInfo.text = it
                            binding.tvPayInfo.visible()
                        } ?: binding.tvPayInfo.gone()

                        if (skuItemInfo.ad_txt.isNullOrEmpty()) {
                            binding.tvAd.gone()
                        } else {
                            binding.tvAd.visible()
                            binding.tvAd.text = skuItemInfo.ad_txt
                        }
                        it.availableLeastPriceOffers(skuItemInfo.planId, skuItemInfo.tag)
                        val availablePriceOffer: OfferDetailsExt? =
                            it.availableLeastPriceOffer(skuItemInfo.planId, skuItemInfo.tag)
                        val priceInfo =
                            availablePriceOffer?.offerDetails?.offPrice() ?: ""
                        binding.tvPrice0.gone()
                        binding.tvPrice.text = priceInfo
                        if (skuItemInfo.ad_txt.isNullOrEmpty()) {
                            binding.tvAd.gone()
                        } else {
                            binding.tvAd.visible()
                            binding.tvAd.applyBackgroundTint(skuItemInfo.cornlabelTextBgColor)
                            binding.tvAd.setTextColor(skuItemInfo.cornlabelTextTxtColor)
                            binding.tvAd.text = skuItemInfo.ad_txt
                        }
                    }
                }
            }

        }

        override fun getItemCount(): Int {
            return skus.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(skus[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = BillingSkuItemLayoutBinding.inflate(layoutInflater, parent, false)
            return ViewHolder(binding)
        }

        /**
         * There is a single row layout, so every position reports view type 0.
         */
        override fun getItemViewType(position: Int) = 0

    }

    /**
     * Read by row binding to hide struck-through prices. Set from config in onActivityCreated
     * before the first loadData.
     */
    var isReviewMode: Boolean = false
    /**
     * The observers are created lazily, so the same instances are passed to observe and later to
     * removeObserver in onDestroy.
     */
    private val inAppPayMsgObserver by lazy {
        SubsMgrActivityInAppPayMsgObserverClosure2x1(this)
    }
    private val subsPayMsgObserver by lazy {
        SubsMgrActivitySubsPayMsgObserverClosure2x1(this)
    }


    /**
     * Filled from the intent extra in onActivityCreated. loadSkuData reads it to request extra ad
     * product details.
     */
    var adSKUS: MutableList<AdSKU> = mutableListOf<AdSKU>()
    val adapter: SKUAdapter = SKUAdapter()
    /**
     * This list is shared by the adapter, the click handlers and onBuyClick. setData replaces its
     * contents, and the checked flags on its items mark the selection.
     */
    val skus = mutableListOf<SKUData>()

    /**
     * skuItem is either an InAppSKUItemInfo or a SubsSKUItemInfo, paired with the Play details
     * that matched its sku. t defaults to the creation time in seconds. adInfo drives the promo
     * label and the countdown in the row.
     */
    data class SKUData(
        val skuItem: Any,
        val detailsInfo: ProductDetails,
        var checked: Boolean = false,
        var t: Long = TimeUtil.getTimeInSeconds(),
        var adInfo: AdSKU? = null,
    )

    /**
     * Passed to launchBillingFlow and removed from the billing lifecycle in onDestroy. It is lazy,
     * so both uses see one instance.
     */
    val purchaseResultListener: BillingClientLifecycle.PurchaseResultListener by lazy {
        SubsMgrActivityPurchaseResultListenerClosure2x1(this)
    }


    /**
     * Returns silently if the binding is gone. The start, error and success handlers get the
     * binding, and only the success handler also gets the activity to deliver the list.
     */
    fun loadData() {
        val b = binding ?: return
        viewModel.execute { loadSkuData().toMutableList() }
            .onStart(block = SubsMgrActivityLoadDataClosure2(b))
            .onError(block = SubsMgrActivityLoadDataClosure3(b))
            .onSuccess(block = SubsMgrActivityLoadDataClosure4(b, this))
    }


    /**
     * Combines the configured subscription and in-app SKU lists with details fetched for ad SKUs,
     * then queries Play once per kind. The subscription query is called with false and the in-app
     * query with true. A code of 0 means success. Each returned product is paired with the first
     * configured entry whose sku equals its productId, so configured entries come before
     * ad-supplied ones with the same id. Products with no match are dropped.
     */
    private suspend fun loadSkuData(): List<SKUData> {
        val subsSkus = mutableListOf(*raldeRexApp.appConfig.subsList.toTypedArray())
        val inaAppSkus = mutableListOf(*raldeRexApp.appConfig.inAppList.toTypedArray())
        val adSKUList = adSKUS
        if (adSKUList.isNotEmpty()) {
            // A failed ad lookup is swallowed, leaving only the configured SKUs. An ad entry
            // counts only if it converts to the details type that matches its isSubs flag.
            kotlin.runCatching {
                ApiRepo.apiRepo.adSkuDetails(adSKUList)?.let { details ->
                    subsSkus.addAll(details.mapNotNull {
                        if (it.isSubs && it.toSubsSKUDetails() != null) it.toSubsSKUDetails() else null
                    })
                    inaAppSkus.addAll(details.mapNotNull {
                        if (!it.isSubs && it.toInAppSKUDetails() != null) it.toInAppSKUDetails() else null
                    })
                }
            }
        }

        val billingClientLifecycle = raldeRexApp.INSTANCE.billingClientLifecycle

        val subsSKUs = mutableListOf<SKUData>()
        var tFailedCode = 0
        var tFailedMsg = ""
        if (subsSkus.isNotEmpty() && billingClientLifecycle != null) {
            val availableSkus = billingClientLifecycle.queryProductDetails(
                subsSkus.map { sub -> sub.sku },
                false
            )
            if (availableSkus != null) {
                if (availableSkus.first == 0) {
                    (availableSkus.second as List<ProductDetails>).forEach { sub ->
                        subsSkus.firstOrNull { it.sku == sub.productId }?.let {
                            subsSKUs.add(
                                SKUData(it, sub)
                            )
                        }
                    }
                } else {
                    // A failed query records its code and message. If both queries fail, the
                    // in-app result runs second and its message wins.
                    tFailedCode = availableSkus.first
                    tFailedMsg = availableSkus.second.toString()
                }
            }
        }

        val availableInAppSKUs = mutableListOf<SKUData>()
        if (inaAppSkus.isNotEmpty() && billingClientLifecycle != null) {
            val inApp = billingClientLifecycle.queryProductDetails(
                inaAppSkus.map { item -> item.sku },
                true
            )
            if (inApp != null) {
                if (inApp.first == 0) {
                    (inApp.second as List<ProductDetails>).forEach { sub ->
                        inaAppSkus.firstOrNull { it.sku == sub.productId }?.let {
                            availableInAppSKUs.add(
                                SKUData(it, sub)
                            )
                        }
                    }
                } else {
                    tFailedCode = inApp.first
                    tFailedMsg = inApp.second.toString()
                }
            }
        }

        // The call throws only when some query failed and nothing at all was found. For example,
        // subscriptions failing while in-app returns two products still yields those two items.
        // Two successful but empty queries return an empty list without throwing.
        if (tFailedCode != 0 && (subsSKUs.isEmpty() && availableInAppSKUs.isEmpty())) {
            throw RuntimeException(tFailedMsg)
        }
        // Subscriptions come first here, but setData re-sorts the list before display.
        return subsSKUs + availableInAppSKUs
    }

    /**
     * Checks the product whose productId equals defaultSelected, or else the first item. The list
     * must be non-empty, because first() throws on an empty list. The checked flag is set before
     * sorting, so the selection moves with its item into the sorted skus.
     */
    fun setData(
        defaultSelected: String,
        list: List<SKUData>
    ) {
        val b = binding ?: return
        b.contentView.showContentView()
        if (defaultSelected.isNotEmpty()) {
            val defaultItem = list.firstOrNull { defaultSelected == it.detailsInfo.productId }
            if (defaultItem != null) {
                defaultItem.checked = true
            } else {
                list.first().checked = true
            }
        } else {
            list.first().checked = true
        }
        skus.clear()
        skus.addAll(list.sortedWith(SubsMgrActivitySetDataInlinedSortedByClosure<SKUData>()))
        // The layout manager and adapter are reassigned on each call, then a full refresh binds
        // the new contents.
        b.rlSkus.layoutManager = LinearLayoutManager(this)
        b.rlSkus.adapter = adapter
        adapter.notifyDataSetChanged()
    }


    companion object {
        @JvmStatic
        fun Instance(ctx: Context, _adSKUs: MutableList<AdSKU>? = null, from: String): Intent {
            return Intent(ctx, SubsMgrActivity::class.java).apply {
                addFrom(from)
                val adSKUs = mutableListOf<AdSKU>()
                _adSKUs?.let { adSKUs.addAll(it) }
                if (adSKUs.isNotEmpty())
                    putExtra("adSKUs", AppParamUtils.putParam(adSKUs.toList()))
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }


    /**
     * Builds a bottom-anchored dialog at full screen width and 82% of the screen height for an
     * in-app product. Confirming dismisses it and runs the doPay closure, which holds the order
     * id, details, activity and billing lifecycle. The offer-duration list is hidden because
     * in-app products have no phases.
     */
    fun showInAppDetailsConfirmDialog(
        billingClientLifecycle: BillingClientLifecycle,
        skuInfo: SKUData,
        orderId: String,
        skuDetails: ProductDetails
    ) {
        val item = (skuInfo.skuItem as InAppSKUItemInfo)
        val doPay = SubsMgrActivityShowInAppDetailsConfirmDialogDoPayClosure(
            orderId,
            skuDetails,
            this,
            billingClientLifecycle
        )
        val binding = AppPayConfirmDialogBinding.inflate(layoutInflater)
        binding.tvPrice0.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        val vipPageHelpUri = raldeRexApp.appConfig.vipPageHelpUri?.data() ?: ""
        binding.tvTip.text = String.format(appStr(R.string.app_pay_help_tip), vipPageHelpUri)


        fun dismissInAppDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        fun onInAppPayConfirm(dialog: Dialog, doPay: () -> Any?, view: View) {
            dialog.dismiss()
            doPay()
        }

        val dialog = Dialog(this@SubsMgrActivity, R.style.dialog_noboder)
        dialog.setContentView(binding.root)
        dialog.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        dialog.window?.attributes?.width = Tools.getScreenWidth(appCtx)
        dialog.window?.attributes?.height = (Tools.getScreenHeight(appCtx) * 0.82f).toInt()
        binding.btnPayNow.onClickQuickSafely { dismissInAppDialog(dialog, it) }
        binding.btnClose.visible()
        binding.tvName.text = titleStr(skuDetails, item)
        skuInfo.detailsInfo.let {
            val priceInfo = it.inAppPriceInfo()
            // The struck-through reference price is shown only when priceStr returns text. A rate
            // of exactly 10000 returns null, so the view is hidden.
            if (priceInfo != null) {
                binding.tvPrice.text = priceInfo.priceStr
                val priceStr = priceStr(priceInfo, item)
                if (!priceStr.isNullOrEmpty()) {
                    binding.tvPrice0.text = priceStr
                    binding.tvPrice0.visible()
                } else {
                    binding.tvPrice0.gone()
                }
            }
        }
        binding.tvDesc.text = item.description
        item.payInfo?.let {
            binding.tvPayInfo.text = it
            binding.tvPayInfo.visible()
        } ?: binding.tvPayInfo.gone()
        // A null ad text and an empty one both hide the corner label. Only non-empty text is shown
        // and tinted with the configured colours.
        item.ad_txt?.let {
            if (it.isNotEmpty()) {
                binding.tvAd.visible()
                binding.tvAd.text = it
                binding.tvAd.applyBackgroundTint(item.cornlabelTextBgColor)
                binding.tvAd.setTextColor(item.cornlabelTextTxtColor)
            } else {
                binding.tvAd.gone()
            }
        } ?: binding.tvAd.gone()
        binding.llOfferDurations.gone()
        // Closing records the SKU as a "cancel_pay" user property before nothing else happens, so
        // no purchase is started.
        binding.btnClose.onClickQuickSafely {
            dialog.dismiss()
            UProperty.setUserProperty("cancel_pay", item.sku)
        }
        // This listener replaces the dismiss-only one set earlier, so tapping Pay Now both closes
        // the dialog and runs doPay.
        binding.btnPayNow.onClickQuickSafely {
            onInAppPayConfirm(dialog, doPay, it)
        }
        // This sets tvTip again with the configured feedback email, replacing the help-URI text
        // set when the dialog was inflated.
        binding.tvTip.text = String.format(
            appStr(R.string.app_pay_help_tip),
            raldeRexApp.appConfig.fbEmail ?: ""
        )
        // The back button can dismiss the dialog, but touches outside it are ignored.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        showDialogWithRef(dialog)
    }

    /**
     * Returns without showing anything when the product has no available offer for the SKU's
     * planId and tag. The dialog lists that offer's durations instead of a price, then launches
     * the subscription flow when the user confirms.
     */
    fun showSubsDetailsConfirmDialog(
        billingClientLifecycle: BillingClientLifecycle,
        skuInfo: SKUData,
        orderId: String,
        skuDetails: ProductDetails
    ) {
        val item = (skuInfo.skuItem as SubsSKUItemInfo)
        val offerDetails = skuDetails
            .availableLeastPriceOffer(item.planId, item.tag)
            ?.offerDetails ?: return


        fun dismissSubsDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        fun onSubsPayConfirm(dialog: Dialog, doPay: () -> BillingFlowParams, view: View) {
            dialog.dismiss()
            doPay()
        }

        // Builds the flow params for the current user's id and the chosen offer, sets
        // hasPayStarted, records the pay click and launches the flow. The listener it passes is
        // the same one onDestroy removes. The returned params are ignored by onSubsPayConfirm.
        fun doSubsPay(
            orderId: String,
            skuDetails: ProductDetails,
            offerDetails: ProductDetails.SubscriptionOfferDetails,
            billingClientLifecycle: BillingClientLifecycle
        ): BillingFlowParams {
            val billingFlowParams = viewModel.buildSubscriptionPlansFlowParams(
                orderId,
                AccountManagerService.currentUserID,
                skuDetails,
                offerDetails,
                false,
                null
            )
            hasPayStarted = true
            DramaPlayerHelper.clickPayInfo()
            billingClientLifecycle.launchBillingFlow(
                this@SubsMgrActivity,
                billingFlowParams,
                purchaseResultListener
            )
            return billingFlowParams
        }


        val binding = AppPayConfirmDialogBinding.inflate(layoutInflater)
        binding.tvPrice0.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        val vipPageHelpUri = raldeRexApp.appConfig.vipPageHelpUri?.data() ?: ""
        binding.tvTip.text = String.format(appStr(R.string.app_pay_help_tip), vipPageHelpUri)
        val dialog = Dialog(this@SubsMgrActivity, R.style.dialog_noboder)
        dialog.setContentView(binding.root)
        dialog.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        dialog.window?.attributes?.width = Tools.getScreenWidth(appCtx)
        dialog.window?.attributes?.height = (Tools.getScreenHeight(appCtx) * 0.82f).toInt()
        binding.btnPayNow.onClickQuickSafely { dismissSubsDialog(dialog, it) }

        binding.btnClose.visible()
        // The promo label logic matches the row binding: it shows only when adInfo is set, and
        // falls back to the limited-offer string for an empty ad title.
        binding.tvAdSkuTip.visibility = if (skuInfo.adInfo == null) View.GONE else View.VISIBLE
        if (binding.tvAdSkuTip.visibility == View.VISIBLE) {
            binding.tvAdSkuTip.start(Orientation.LEFT_TO_RIGHT, 800)
            binding.tvAdSkuTip.text =
                if (skuInfo.adInfo?.adTitle.isNullOrEmpty())
                    appStr(R.string.limited_free_offer_tip)
                else XMViewUtil.localeString(skuInfo.adInfo?.adTitle ?: "")
        }
        skuInfo.detailsInfo.let {
            val item = (skuInfo.skuItem as SubsSKUItemInfo)
            binding.tvName.text = this@SubsMgrActivity.titleStr(it, item)
            binding.tvDesc.text = item.description
            item.ad_txt?.let {
                if (!it.isNullOrEmpty()) {
                    binding.tvAd.visible()
                    binding.tvAd.applyBackgroundTint(item.cornlabelTextBgColor)
                    binding.tvAd.setTextColor(item.cornlabelTextTxtColor)
                    binding.tvAd.text = item.ad_txt
                } else {
                    binding.tvAd.gone()
                }
            } ?: binding.tvAd.gone()
        }
        binding.llOfferDurations.visible()
        val infoList = offerDetails.infoList()
        // Adds one OfferDurationItemView for each entry and a 1-pixel divider between neighbours,
        // so three entries produce two dividers. The dividers have 15dp side margins and a 3dp
        // bottom margin.
        infoList
            .forEachIndexed { index, data ->
                val durationView = OfferDurationItemView(this@SubsMgrActivity)
                durationView.setData(data)
                val lparam = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                binding.llOfferDurations.addView(durationView, lparam)
                if (index < infoList.size - 1) {
                    val line = ImageView(this@SubsMgrActivity)
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1
                    )
                    line.setBackgroundResource(R.color.artmoze_text_primary_color)
                    lp.setMargins(
                        15.dp,
                        0.dp,
                        15.dp,
                        3.dp
                    )
                    binding.llOfferDurations.addView(line, lp)
                }
            }
        // Price and pay-info rows are hidden, so the duration list is the only offer information
        // in this dialog.
        binding.tvPayInfo.gone()
        binding.tvPrice.gone()
        binding.tvPrice0.gone()
        binding.btnClose.onClickQuickSafely {
            UProperty.setUserProperty("cancel_pay", item.sku)
            dialog.dismiss()
        }
        // This replaces the dismiss-only listener above. The lambda defers doSubsPay until the
        // dialog has been dismissed.
        binding.btnPayNow.onClickQuickSafely {
            onSubsPayConfirm(
                dialog, {
                    doSubsPay(orderId, skuDetails, offerDetails, billingClientLifecycle)
                },
                it
            )
        }
        binding.tvTip.text = String.format(
            appStr(R.string.app_pay_help_tip),
            raldeRexApp.appConfig.fbEmail ?: ""
        )
        // Same dismissal rules as the in-app dialog: back closes it, outside touches do not.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        showDialogWithRef(dialog)
    }


}
