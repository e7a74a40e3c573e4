/*
 * Shows a vertical pair of price rows: a main price with its tip label, and an optional
 * struck-through base price with its own tip. Text sizes come from the SKUItemPriceView styleable
 * attributes, read once in init, each with an sp default. setPrice chooses between the
 * single-price and discounted layouts. It may also start or stop a scale animation on the main
 * price, and keeps one ScaleAnimationUtil between calls while highlighting.
 */
package org.dalsano.billing.itemview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.SkuItemPriceViewWidgetBinding
import org.dalsano.core.app.widget.ScaleAnimationUtil
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.sp
import org.dalsano.core.extension.visible

class SKUItemPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var tvPriceTipSize: Float
    private var tvPriceSize: Float
    private var tvBasePriceTipSize: Float
    private var tvBasePriceSize: Float

    lateinit var viewBinding: SkuItemPriceViewWidgetBinding

    private var scaleAnimationUtil: ScaleAnimationUtil? = null

    init {
        orientation = LinearLayout.VERTICAL
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = SkuItemPriceViewWidgetBinding.inflate(li, this)
        // Striking through the base price marks it as the original price that the offer undercuts.
        viewBinding.tvBasePrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        val attrArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SKUItemPriceView,
            defStyleAttr,
            0
        )

        // getDimension returns pixels. Setting the sizes with COMPLEX_UNIT_PX below keeps
        // setTextSize from converting them a second time.
        tvPriceTipSize = attrArray.getDimension(R.styleable.SKUItemPriceView_tv_price_tip_size, 13f.sp)
        tvPriceSize = attrArray.getDimension(R.styleable.SKUItemPriceView_tv_price_size, 13.5f.sp)
        tvBasePriceTipSize =
            attrArray.getDimension(R.styleable.SKUItemPriceView_tv_baseprice_tip_size, 12.5f.sp)
        tvBasePriceSize = attrArray.getDimension(R.styleable.SKUItemPriceView_tv_baseprice_size, 11.5f.sp)
        viewBinding.tvPriceTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvPriceTipSize)
        viewBinding.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvPriceSize)
        viewBinding.tvBasePriceTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvBasePriceTipSize)
        viewBinding.tvBasePrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvBasePriceSize)
        // The typed array must only be recycled after every attribute read above.
        attrArray.recycle()
    }

    /**
     * When price is null or empty, only offPrice shows, with the price_tip label, and both
     * base-price views are hidden. Otherwise the base price and its tip are made visible, and
     * offPrice gets the offprice_tip label.
     */
    fun setPrice(offPrice: String, price: String?, highLightPriceStr: Boolean = false) {
        if (price.isNullOrEmpty()) {
            viewBinding.tvPrice.text = offPrice
            viewBinding.tvPriceTip.setText(R.string.price_tip)
            viewBinding.tvBasePrice.gone()
            viewBinding.tvBasePriceTip.gone()
        } else {
            viewBinding.tvBasePrice.visible()
            viewBinding.tvBasePriceTip.visible()
            viewBinding.tvBasePrice.text = price
            viewBinding.tvBasePriceTip.setText(R.string.price_base_tip)
            viewBinding.tvPriceTip.setText(R.string.offprice_tip)
            viewBinding.tvPrice.text = offPrice

            if (highLightPriceStr) {
                // The helper is created lazily and reused, so repeated highlighted calls drive the
                // same instance on tvPrice, scaling it between 1 and 1.3 with a duration argument
                // of 1500.
                if (scaleAnimationUtil == null) {
                    scaleAnimationUtil = ScaleAnimationUtil()
                }

                scaleAnimationUtil?.applyScaleAnimation(viewBinding.tvPrice, 1F, 1.3f, 1500)
            } else {
                // Stopping and dropping the helper means the next highlighted call starts from a
                // fresh instance.
                scaleAnimationUtil?.stopScaleAnimation()
                scaleAnimationUtil = null
            }
        }
    }
}
