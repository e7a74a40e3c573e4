/*
 * Shows a looping image carousel of banner frames that turns pages automatically and opens a
 * frame's link when it is tapped. setData re-applies the pager's aspect ratio when the incoming
 * ratio differs from the last one applied. It then gives the frames to the carousel with a page
 * holder, indicator drawables and a 2500 interval, or hides the whole view when there are no
 * frames. Each holder binds its layout once in initView and stores the current frame in updateUI
 * so the click handler can read it. On recycle it clears that frame and stops any running
 * countdown.
 */
package org.dalsano.quavitix.artmoze.cells

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import org.quavitix.app.R
import org.quavitix.app.databinding.ItemBannerLayoutBinding
import org.dalsano.quavitix.artmoze.mapper.Banner
import org.dalsano.quavitix.artmoze.mapper.BannerFrame
import org.dalsano.core.app.widget.convenientbanner.ConvenientBanner
import org.dalsano.core.app.widget.convenientbanner.holder.CBViewHolderCreator
import org.dalsano.core.app.widget.convenientbanner.holder.Holder
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.web.UriHelper

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConvenientBanner<BannerFrame>(context, attrs, defStyleAttr, defStyleRes) {
    class BannerViewHolder(itemView: View) :
        Holder<BannerFrame>(itemView) {
        /**
         * Stays null until initView runs, so the safe calls in updateUI and onViewRecycled do
         * nothing before binding.
         */
        var binding: ItemBannerLayoutBinding? = null

        /**
         * Read by the click listener at tap time, so a tap after recycling, when this is null,
         * opens nothing.
         */
        var data: BannerFrame? = null

        override fun initView(itemView: View) {
            binding = ItemBannerLayoutBinding.bind(itemView)
            // Registered once per holder; a frame with a null or empty uri opens nothing, and a
            // null id is passed as an empty string.
            itemView.onClickQuickSafely { view ->
                data?.also {
                    val uri = it.uri
                    if (!uri.isNullOrEmpty()) {
                        UriHelper.openUri(itemView.context, uri, it.id ?: "")
                    }
                }
            }
        }

        override fun onViewRecycled() {
            data = null
            binding?.apply {
                // stop() is called only while the countdown is visible, but it is hidden in every
                // case, so a reused page starts without a countdown.
                if (mcvCountdown.visibility == View.VISIBLE) {
                    mcvCountdown.stop()
                }
                mcvCountdown.gone()
            }
        }

        override fun updateUI(data: BannerFrame) {
            this.data = data
            binding?.apply {
                ImageLoader.setImageData(
                    itemView.context,
                    carouselBigImageView,
                    data.cover_url,
                    R.drawable.default_banner,
                    true,
                    9.dp
                )
            }
        }
    }


    /**
     * Last ratio applied to the pager; it starts empty, so the first setData always applies one.
     */
    var dimensionRatio: String? = ""

    companion object {
        /**
         * Built on first access and shared by every instance; the "on" drawable comes before the
         * "off" one.
         */
        val bannerIndicatorDrawableArray: IntArray by lazy {
            intArrayOf(
                org.quavitix.app.R.drawable.banner_indicator_on,
                R.drawable.banner_indicator_off
            )
        }
    }

    fun setData(banner: Banner) {
        // A null banner ratio always differs from the stored one, so the default is re-applied.
        // For example, stored "H,2:1.2" with a null banner ratio writes "H,2:1.2" again. The
        // stored value changes only when the pager's params are ConstraintLayout params; otherwise
        // it stays empty and this block runs on every call.
        if (dimensionRatio.isNullOrEmpty() || dimensionRatio != banner.dimensionRatio) {
            val newDimensionRatio = banner.dimensionRatio ?: "H,2:1.2"
            // 更新 viewPager 的高宽比
            viewPager?.apply {
                (this.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    dimensionRatio = newDimensionRatio
                    this@BannerView.dimensionRatio = newDimensionRatio
                }
            }
        }
        // The view is made visible again because an earlier call with null or empty data may have
        // hidden it.
        banner.data.takeIf { !it.isNullOrEmpty() }?.let {
            this.visibility = View.VISIBLE
            // Each setter returns the banner so the calls chain; turning starts only after the
            // pages and indicator are set.
            this.setPages(object : CBViewHolderCreator<BannerFrame> {
                override fun createHolder(itemView: View): Holder<BannerFrame> {
                    return BannerViewHolder(itemView)
                }

                override fun getLayoutId(): Int {
                    return R.layout.item_banner_layout
                }
            }, it)
                .setPageIndicator(bannerIndicatorDrawableArray)
                .setPointViewVisible(true)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2500)

        } ?: let {
            gone()
        }
    }
}
