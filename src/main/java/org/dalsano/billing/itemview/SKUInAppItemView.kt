/*
 * Renders one in-app product as a selectable, scrollable card with a corner label, title,
 * description and a price pair passed to txtPrice. Text comes from InAppSKUItemInfo first and
 * falls back to the ProductDetails name and description when that text is empty. priceStr derives
 * a crossed-out base price from offRate. setData changes nothing unless the details are in-app,
 * and clicks on the inner scContent view are forwarded to the listener given to setListeners.
 */
package org.dalsano.billing.itemview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import com.android.billingclient.api.ProductDetails
import org.quavitix.app.R
import org.quavitix.app.databinding.SkuInappItemViewLayoutBinding
import org.dalsano.billing.AppPriceInfo
import org.dalsano.billing.InAppSKUItemInfo
import org.dalsano.billing.inAppPriceInfo
import org.dalsano.billing.isInApp
import org.dalsano.core.extension.gone
import kotlin.math.max

@SuppressLint("ViewConstructor")
class SKUInAppItemView @JvmOverloads constructor(
                                                 context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0,
                                                 defStyleRes: Int = 0) :
        ScrollView(context, attrs, defStyleAttr, defStyleRes) {

    val binding: SkuInappItemViewLayoutBinding

    init {
        setBackgroundResource(R.drawable.dramaplayer_billing_item_card_selector)
        // This runs once, after the first layout. It stretches scContent to at least this card's
        // height so the clickable content covers the whole card. The listener is removed at once
        // so later layouts do not reset the height. binding is assigned before any layout pass can
        // call it.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.scContent.minimumHeight = height
            }
        })

        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = SkuInappItemViewLayoutBinding.inflate(li, this)
    }

    private fun priceStr(priceInfo: AppPriceInfo,
                         sku: InAppSKUItemInfo
    ): String? {
        val price = priceInfo.price
        // The base price is price × 10000 / offRate / 1000. For example, price 2000 with offRate
        // 5000 gives 4.00, which yields "$" + currency code + "4.00". An offRate outside 1..9999
        // returns null, so no base price is shown. String.format uses the default locale, so the
        // separator may be a comma.
        if (sku.offRate in 1..9999) {
            val basePrice =
                    price.toFloat() * 10000f / max(1, sku.offRate) / (1000 * 1.0f)
            val priceCurrencyCode = priceInfo.priceCurrencyCode
            return "\$" + priceCurrencyCode + String.format("%.2f", basePrice)
        }
        return null
    }

    /**
     * Prefers the item's own title and falls back to the product name, then to "".
     */
    private fun titleStr(
            inAppSKUDetails: ProductDetails?,
            sku: InAppSKUItemInfo
    ): String {
        val title = sku.title
        if (title.isNullOrEmpty()) {
            return inAppSKUDetails?.name ?: ""
        }
        return title ?: ""
    }

    /**
     * Uses the same fallback order as titleStr, but for the description.
     */
    private fun descStr(
            inAppSKUDetails: ProductDetails?,
            sku: InAppSKUItemInfo
    ): CharSequence {
        val description = sku.description
        if (description.isNullOrEmpty()) {
            return inAppSKUDetails?.description ?: ""
        }
        return description
    }

    fun setData(details: ProductDetails, skuItemInfo: InAppSKUItemInfo) {
        // A non-in-app product returns before any view is touched, so the card keeps whatever it
        // showed before.
        if (!details.isInApp) return

        if (skuItemInfo.ad_txt.isNullOrEmpty()) {
            binding.clvLabel.gone()
        } else {
            binding.clvLabel.text = skuItemInfo.ad_txt ?: ""
            binding.clvLabel.setTextColor(skuItemInfo.cornlabelTextTxtColor)
            binding.clvLabel.setBgColor(skuItemInfo.cornlabelTextBgColor)
        }

        binding.txtItemTitle.text = titleStr(details, skuItemInfo)
        // Inside apply, priceStr(this, skuItemInfo) calls this view's private helper, while
        // this.priceStr is the AppPriceInfo property used as the main price. When there is no
        // price info, txtPrice is left untouched.
        details.inAppPriceInfo()?.apply {
            val baseFormattedPriceStr = priceStr(this, skuItemInfo)
            binding.txtPrice.setPrice(this.priceStr, baseFormattedPriceStr)
        }

        binding.txtDesc.text = descStr(details, skuItemInfo)
    }

    fun setListeners(l: View.OnClickListener) {
        binding.scContent.setOnClickListener { l.onClick(it) }
    }


}
