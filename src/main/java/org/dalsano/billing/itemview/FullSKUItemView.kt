/*
 * Renders one SKU offer into an inflated view binding, using a SimpleSKUInfo for text, colours and
 * the countdown, and a DateProductDetails for prices. setData shows the HTML text sections only
 * when they are non-empty and applies button text and colours only when they are set. It reads the
 * offer and regular price strings from priceInfo. When the SKU carries a running expiry helper, it
 * drives a countdown that reports a fixed time point and its finish through callbacks. The pay
 * button passes the same details and SKU info to gotoPay.
 */
package org.dalsano.billing.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import org.quavitix.app.databinding.FullSkuItemViewLayoutBinding
import org.dalsano.billing.DateProductDetails
import org.dalsano.billing.priceInfo
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.widget.MiniCountDownView
import org.dalsano.core.extension.applyBackgroundTint
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

class FullSKUItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Public so FullSKUDetailPopup can reach btnClose directly.
     */
    val binding: FullSkuItemViewLayoutBinding

    init {
        // The orientation is set before inflation, so the bound children are stacked vertically.
        orientation = VERTICAL
        binding = FullSkuItemViewLayoutBinding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )
    }

    fun setData(
        details: DateProductDetails,
        simpleSKUInfo: SimpleSKUInfo,
        gotoPay: (DateProductDetails, SimpleSKUInfo) -> Unit,
        onFinished: (DateProductDetails, SimpleSKUInfo) -> Unit,
        last5Min: (DateProductDetails, SimpleSKUInfo) -> Unit
    ) {
        val cornLabel = ""
        if (cornLabel.isEmpty()) {
            binding.clvLabel.gone()
        } else {
            binding.clvLabel.visible()
            binding.clvLabel.text = cornLabel
            // A colour of 0 counts as unset and leaves the layout's default colour.
            simpleSKUInfo.cornlabelTextBgColor.takeIf { it != 0 }
                ?.let { binding.clvLabel.setBgColor(it) }
            simpleSKUInfo.cornlabelTextTxtColor.takeIf { it != 0 }
                ?.let { binding.clvLabel.setTextColor(it) }
        }
        val titles = simpleSKUInfo.titles.data()
        // The title is always replaced, even when the HTML string is empty.
        binding.skuItemTitle.text = AndroidP.fromHtml(titles)

        val fullRights = simpleSKUInfo.fullRights.data()
        // Visibility is decided first, and the text is only set when visible, so an empty section
        // is hidden and keeps its old text.
        binding.fullRights.visibility = if (fullRights.isNotEmpty()) VISIBLE else GONE
        if (binding.fullRights.isVisible) {
            binding.fullRights.text = AndroidP.fromHtml(fullRights)
        }

        val payInfo = simpleSKUInfo.payInfo.data()
        binding.payInfo.visibility = if (payInfo.isNotEmpty()) VISIBLE else GONE
        if (binding.payInfo.isVisible) {
            binding.payInfo.text = AndroidP.fromHtml(payInfo)
        }

        (simpleSKUInfo.btnText?.data()).takeIf { it.isNullOrEmpty().not() }
            ?.let { binding.btnGotopay.text = it }
        // Button text is replaced only when non-null and non-empty; a background tint or text
        // colour of 0 keeps the layout default.
        simpleSKUInfo.btnTextBgColor.takeIf { it != 0 }
            ?.let { binding.btnGotopay.applyBackgroundTint(it) }
        simpleSKUInfo.btnTextTxtColor.takeIf { it != 0 }
            ?.let { binding.btnGotopay.setTextColor(it) }

        // priceInfo returns a map of strings; a missing offprice or price key becomes an empty
        // string.
        val planInfoMap = details.details.priceInfo(
            simpleSKUInfo.planId,
            simpleSKUInfo.planTag,
            simpleSKUInfo.offRate
        )
        val offPriceString = planInfoMap.getOrDefault("offprice", "")
        val priceString = planInfoMap.getOrDefault("price", "")

        val iFullSku = simpleSKUInfo
        val countdownHelper = iFullSku.expired
        val showCountDownTimer = iFullSku.showCountDownTimer
        // start() runs before expiredTime() is read, whether or not the countdown will be shown.
        countdownHelper?.start()
        val count = countdownHelper?.expiredTime() ?: 0L
        // The countdown appears only with a helper, the showCountDownTimer flag and a positive
        // remaining value. For example, expiredTime() of 0 shows the prices alone and hides
        // tvCountdown. Both branches set the same prices.
        if (countdownHelper == null || !showCountDownTimer || count <= 0L) {
            binding.skuPriceView.setPrice(offPriceString, priceString, false)
            binding.tvCountdown.gone()
        } else {
            binding.skuPriceView.setPrice(offPriceString, priceString, false)
            binding.tvCountdown.visible()
            // The callback is registered at the point 5 * 60 = 300 and calls last5Min with this
            // SKU.
            val callback = MiniCountDownView.createAtTimePointCallback(5 * 60L) {
                last5Min(details, simpleSKUInfo)
            }
            binding.tvCountdown.addCallback(callback)
            // On finish the countdown hides itself before onFinished runs; the third lambda does
            // nothing.
            binding.tvCountdown.start(countdownHelper, {
                binding.tvCountdown.gone()
                onFinished(details, simpleSKUInfo)
            }, {})
        }
        // Each setData call sets the click listener again, so the latest gotoPay, details and SKU
        // info are used.
        binding.btnGotopay.onClickQuickSafely {
            onGotoPayClicked(gotoPay, details, iFullSku, it)
        }
    }

    companion object {
        /**
         * Only forwards to gotoPay; the clicked view is not passed on.
         */
        private fun onGotoPayClicked(
            gotoPay: ((DateProductDetails, SimpleSKUInfo) -> Unit),
            details: DateProductDetails,
            simpleSKUInfo: SimpleSKUInfo,
            v: View
        ) {
            gotoPay(details, simpleSKUInfo)
        }
    }
}
