/*
 * Shows one offer as an optional HTML title and a list of duration rows. setData rebuilds every
 * OfferDurationItemView row from infoList() each time it is called, so the view can be reused for
 * another offer.
 */
package org.dalsano.billing.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.SkuOfferDetailItemViewBinding
import org.dalsano.billing.OfferDetailsExt
import org.dalsano.billing.infoList
import org.dalsano.core.app.AndroidP
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.setMargin
import org.dalsano.core.extension.visible

class OfferDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Assigned once in init, which inflates the layout into this view.
     */
    var binding: SkuOfferDetailItemViewBinding

    init {
        binding = SkuOfferDetailItemViewBinding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )
    }

    fun setData(offerDetails: OfferDetailsExt, showTitle: Boolean = true) {
        if (showTitle) {
            // An index of 0 or below gives the plan title plus a line break. Otherwise the index
            // is shown one-based in red; for example index 2 shows 3.
            val offersTitle = if (offerDetails.index <= 0) {
                appStr(R.string.offer_payment_plan) + "<br/>"
            } else {
                var index = offerDetails.index
                appStr(R.string.offer_nth, "<font color=\"#EF5350\">${++index}</font>")
            }
            binding.tvOfferTitle.text = AndroidP.fromHtml(offersTitle)
            binding.tvOfferTitle.visible()
        } else {
            binding.tvOfferTitle.gone()
        }
        val datas = offerDetails.offerDetails.infoList()
        // Old rows are removed so that calling setData again does not stack duplicates.
        binding.llOfferDurations.removeAllViews()
        datas.forEachIndexed { index, uiOfferDetailsItem ->
            val detailsItem = OfferDurationItemView(context)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            binding.llOfferDurations.addView(detailsItem, LayoutParams(-1, -2))
            // Every row gets a 6 dp bottom margin and no other margin.
            detailsItem.setMargin(0, if (index <= 0) 0 else 0, 0, 6.dp)
            detailsItem.setData(uiOfferDetailsItem)
        }
    }
}
