/*
 * Renders one purchasable SKU as a card: an optional corner label, HTML title and rights text, a
 * price, an optional countdown, a pay button and an underlined "more rights" link. setData is the
 * only entry point. It fills the views from a SimpleSKUInfo and the matching DateProductDetails,
 * and chooses between a highlighted price with a running countdown and a plain price with no
 * countdown. Clicks are routed through the companion functions, so the pay click is always logged
 * after the caller's callback runs.
 */
package org.dalsano.billing.itemview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import org.quavitix.app.R
import org.quavitix.app.databinding.SimpleSkuItemViewLayoutBinding
import org.dalsano.billing.DateProductDetails
import org.dalsano.billing.priceInfo
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.widget.MiniCountDownView
import org.dalsano.core.app.widget.ScaleAnimationUtil
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.applyBackgroundTint
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

/**
 * Every secondary constructor chains down to the four-argument one. The binding initializer and
 * then the init block run after the super call on every path.
 */
class SimpleSKUItemView : ConstraintLayout {
    /**
     * The generated binding is inflated with this view as its parent, so the layout's children sit
     * directly under this ConstraintLayout.
     */
    val binding: SimpleSkuItemViewLayoutBinding =
        SimpleSkuItemViewLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater ,this,)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    companion object {
        // Runs the caller's pay callback first, then logs the click with the SKU id and the source
        // string. The view argument is not used.
        @JvmStatic fun onGotoPayClick(
            function: (details: DateProductDetails, skuInfo: SimpleSKUInfo, from: String) -> Unit,
            details: DateProductDetails,
            simpleSKUInfo: SimpleSKUInfo,
            from: String,
            it: View,
        ) {
            function.invoke(details, simpleSKUInfo, from)
            UEvt.logPayItemClick(skuInfo = simpleSKUInfo.skuId, from = from)
        }

        // Unlike the pay click, this only forwards to the callback and logs nothing.
        @JvmStatic fun onMoreRightsClick(
            function: (details: DateProductDetails, skuInfo: SimpleSKUInfo, from: String) -> Unit,
            details: DateProductDetails,
            simpleSKUInfo: SimpleSKUInfo,
            from: String,
            it: View,
        ) {
            function.invoke(details, simpleSKUInfo, from)
        }
    }

    init {
        setBackgroundResource(R.drawable.billling_simple_sku_item_view_bg)
    }

    fun setData(
        forceHideCountDownView: Boolean,
        from: String,
        details: DateProductDetails,
        simpleSKUInfo: SimpleSKUInfo,
        gotoPay: (details: DateProductDetails, skuInfo: SimpleSKUInfo, from: String) -> Unit,
        moreRights: (details: DateProductDetails, skuInfo: SimpleSKUInfo, from: String) -> Unit,
        onFinished: (Any) -> Unit,
    ) {
        binding.apply {
            // The result of data() may be null, which isNullOrEmpty covers. A null or empty label
            // hides the corner label entirely.
            simpleSKUInfo.clvLabel?.data().let { label ->
                if (!label.isNullOrEmpty()) {
                    clvLabel.visible()
                    clvLabel.text = label
                    // A color value of 0 is treated as not set and leaves the label's current
                    // color, so a fully transparent color cannot be applied this way.
                    simpleSKUInfo.cornlabelTextBgColor.takeIf { color -> color != 0 }
                        ?.let { color ->
                            binding.clvLabel.bgColor = color
                        }
                    simpleSKUInfo.cornlabelTextTxtColor.takeIf { color -> color != 0 }
                        ?.let { color ->
                            binding.clvLabel.textColor = color
                        }
                } else {
                    clvLabel.gone()
                }
            }

            skuItemTitle.text = AndroidP.fromHtml(simpleSKUInfo.titles.data())

            rightsTips.text = AndroidP.fromHtml(simpleSKUInfo.rights.data())

            // Empty or missing button text leaves whatever text the button already shows.
            simpleSKUInfo.btnText?.data()?.takeIf { it.isNotEmpty() }?.let {
                binding.btnGotopay.text = it
            }
            simpleSKUInfo.btnTextBgColor.takeIf { color -> color != 0 }?.let { color ->
                binding.btnGotopay.applyBackgroundTint(color)
            }
            simpleSKUInfo.btnTextTxtColor.takeIf { color -> color != 0 }?.let { color ->
                binding.btnGotopay.setTextColor(color)
            }

            // The price map is looked up by plan id, plan tag and off rate. A missing "offprice"
            // or "price" key becomes an empty string.
            val priceInfo = details.details.priceInfo(
                simpleSKUInfo.planId,
                simpleSKUInfo.planTag,
                simpleSKUInfo.offRate
            )
            val offPrice = priceInfo.getOrDefault("offprice", "")
            val price = priceInfo.getOrDefault("price", "")

            val showCountDownTimer = simpleSKUInfo.showCountDownTimer
            val expired = simpleSKUInfo.expired
            // With no expiry object, the time is 0, which fails the countdown check below.
            val expiredTime = expired?.expiredTime() ?: 0L
            // The expiry object is started whenever it exists, even if the countdown ends up
            // hidden.
            expired?.start()

            // The countdown and highlighted price need all four conditions. For example, a SKU
            // whose showCountDownTimer is true but whose expiredTime is 0 falls to the plain-price
            // branch.
            if (expired != null && !forceHideCountDownView && showCountDownTimer && expiredTime > 0) {
                binding.skuPriceView.setPrice(
                    offPrice = offPrice,
                    price = price,
                    highLightPriceStr = true
                )

                binding.tvCountdown.visible()

                // Registers a one-off callback at time point 600L on the countdown. Its action
                // runs on the UI thread.
                binding.tvCountdown.addCallback(
                    MiniCountDownView.createAtTimePointCallback(
                        600L
                    ) {
                        runOnUI {
                            // The hint is built by filling the offer string with "10" followed by
                            // the minute string, then parsed as legacy-mode HTML.
                            val hint = HtmlCompat.fromHtml(
                                appStr(R.string.offer_limited_to_s).format("10${appStr(R.string.minute_1)}"),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                            ToastHelper.showToast(hint)

                            ScaleAnimationUtil().applyScaleAnimation(btnGotopay, 0.9f, 1.1f, 900)
                        }
                    }
                )

                // When the countdown finishes, it hides itself and hands the SKU info to the
                // caller's onFinished.
                binding.tvCountdown.start(expired, onFinished = {
                    binding.tvCountdown.gone()

                    onFinished.invoke(simpleSKUInfo)
                }, onClear = {})
            } else {
                binding.skuPriceView.setPrice(
                    offPrice = offPrice,
                    price = price,
                    highLightPriceStr = false
                )

                binding.tvCountdown.gone()
            }

            // Assigning flags replaces the paint's flags with the underline flag alone.
            binding.btnMoreRights.paint.apply { flags = Paint.UNDERLINE_TEXT_FLAG }

            binding.btnMoreRights.onClickQuickSafely {
                onMoreRightsClick(
                    moreRights,
                    details,
                    simpleSKUInfo,
                    from,
                    it
                )
            }

            binding.btnGotopay.onClickQuickSafely {
                onGotoPayClick(
                    gotoPay,
                    details,
                    simpleSKUInfo,
                    from,
                    it
                )
            }
        }
    }
}
