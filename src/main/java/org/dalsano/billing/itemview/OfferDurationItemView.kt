/*
 * Shows one offer's duration as up to three HTML-rendered lines: title, info and first charge
 * date, with the title row hidden when its text is empty.
 */
package org.dalsano.billing.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.quavitix.app.databinding.SkuOfferDurationItemViewBinding
import org.dalsano.billing.OfferDurationInfo
import org.dalsano.core.app.AndroidP
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.visible

// 订阅套餐的次级展示
class OfferDurationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    lateinit var binding: SkuOfferDurationItemViewBinding

    init {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The two-argument inflate puts the layout's children straight into this ConstraintLayout,
        // so binding holds views that live inside this view.
        binding = SkuOfferDurationItemViewBinding.inflate(li, this)
    }

    /**
     * Each row goes through AndroidP.fromHtml. The date row shows only the first entry of
     * chargeDates, so an empty chargeDates throws instead of leaving the row blank.
     */
    fun setData(durationInfo: OfferDurationInfo) {
        if (durationInfo.title.isNullOrEmpty()) {
            binding.tvOfferDurationTitle.gone()
            binding.tvOfferDurationTitle.text = AndroidP.fromHtml(durationInfo.title)
        } else {
            binding.tvOfferDurationTitle.visible()
            binding.tvOfferDurationTitle.text = AndroidP.fromHtml(durationInfo.title)
        }
        binding.tvOfferDurationInfo.text = AndroidP.fromHtml(durationInfo.info)
        binding.tvOfferDurationDate.text =
            AndroidP.fromHtml(durationInfo.chargeDates.first())
    }
}
