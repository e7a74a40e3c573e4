/*
 * Renders one subscription product as a selectable, scrollable card with a corner label, title,
 * HTML description and an offer row. Like SKUInAppItemView, it prefers SubsSKUItemInfo text and
 * falls back to the ProductDetails name and description. It also stretches scContent after the
 * first layout and forwards clicks from scContent. The offer row shows whatever
 * availableLeastPriceOffer returns for the item's planId and tag, and is hidden when that is null.
 */
package org.dalsano.billing.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import com.android.billingclient.api.ProductDetails
import org.quavitix.app.R
import org.quavitix.app.databinding.SkuSubsItemViewLayoutBinding
import org.dalsano.billing.SubsSKUItemInfo
import org.dalsano.billing.availableLeastPriceOffer
import org.dalsano.billing.isSubs
import org.dalsano.core.app.AndroidP
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.gone
import org.dalsano.core.util.XMViewUtil

class SKUSubscriptionView @JvmOverloads constructor(
                                                    context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0,
                                                    defStyleRes: Int = 0) :
        ScrollView(context, attrs, defStyleAttr, defStyleRes) {

    val binding: SkuSubsItemViewLayoutBinding

    init {
        setBackgroundResource(R.drawable.dramaplayer_billing_item_card_selector)
        // This runs once after the first layout, so scContent is at least as tall as the card and
        // the whole card surface takes clicks.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.scContent.minimumHeight = height
            }
        })

        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = SkuSubsItemViewLayoutBinding.inflate(li, this)
    }

    private fun titleStr(
            subsSKUDetails: ProductDetails?,
            sku: SubsSKUItemInfo
    ): String {
        val title = sku.title
        if (title.isNullOrEmpty()) {
            return subsSKUDetails?.name ?: ""
        }
        return title ?: ""
    }

    /**
     * Only the item's own description gets a heading. For description "X", the result is
     * localeString("<br/>" + subs_benefits text + "<br/>") + "X". The ProductDetails fallback is
     * returned without that heading.
     */
    private fun descStr(
            subsSKUDetails: ProductDetails?,
            sku: SubsSKUItemInfo
    ): String {
        val description = sku.description
        if (description.isNullOrEmpty()) {
            return subsSKUDetails?.description ?: ""
        }
        return XMViewUtil.localeString("<br/>" + appStr(R.string.subs_benefits) + "<br/>") + sku.description
    }

    fun setData(details: ProductDetails, skuItemInfo: SubsSKUItemInfo) {
        // A non-subscription product returns before any view is touched.
        if (!details.isSubs) return

        if (skuItemInfo.ad_txt.isNullOrEmpty()) {
            binding.clvLabel.gone()
        } else {
            binding.clvLabel.text = skuItemInfo.ad_txt ?: ""
            binding.clvLabel.setTextColor(skuItemInfo.cornlabelTextTxtColor)
            binding.clvLabel.setBgColor(skuItemInfo.cornlabelTextBgColor)
        }

        binding.txtItemTitle.text = XMViewUtil.localeString(titleStr(details, skuItemInfo))
        // The description is treated as HTML, so the <br/> tags added by descStr become line
        // breaks.
        binding.txtDesc.text =
                AndroidP.fromHtml(XMViewUtil.localeString(descStr(details, skuItemInfo)))

        // A null offer hides defaultOfferDetailView. Nothing here makes it visible again once it
        // has been hidden.
        val defaultOfferDetails = details.availableLeastPriceOffer(skuItemInfo.planId, skuItemInfo.tag)
        if (null != defaultOfferDetails) {
            binding.defaultOfferDetailView.setData(defaultOfferDetails)
        } else binding.defaultOfferDetailView.gone()
    }

    fun setListeners(l: View.OnClickListener) {
        binding.scContent.setOnClickListener { l.onClick(it) }
    }

}
