/*
 * Shows a floating ad card in a vertical LinearLayout: an image, an HTML title, a close button and
 * an optional countdown. setData stores the ad and listener, sizes and loads the image, starts an
 * animator on it, and shows or hides the countdown. Taps on the card and on the close button reach
 * the listener with the current data. clear ends the animator and countdown, and destroy drops the
 * listener and data, after which taps do nothing.
 */
package org.dalsano.core.app.widget

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import org.quavitix.app.R
import org.quavitix.app.databinding.FloatAdViewBinding
import org.dalsano.core.app.AndroidP
import org.dalsano.core.extension.checkConstraintLayoutDimensionRatio
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.visible
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.util.TimeUtil

class FloatAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    interface FloatAdListener {
        fun onClose(data: FloatAd?)
        fun onClick(data: FloatAd?)
    }

    var binding: FloatAdViewBinding =
        FloatAdViewBinding.inflate((context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater), this)

    /**
     * Holds the one animator running on the image; every branch in setData ends it before
     * replacing it, so two never run at once.
     */
    var shakeAnimator: Animator? = null

    var listener: FloatAdListener? = null
    var data: FloatAd? = null
    private fun handleClick(view: View) {
        listener?.onClick(data)
    }

    private fun handleClose(view: View) {
        listener?.onClose(data)
    }

    init {
        orientation = VERTICAL
        binding.ivClose.onClickQuickSafely {
            handleClose(it)
        }
        // Taps anywhere on the card report a click; the close button has its own handler.
        this.onClickQuickSafely {
            handleClick(it)
        }
    }

    fun clear() {
        shakeAnimator?.end()
        shakeAnimator = null
        // setData starts the countdown only in the branch that makes it visible, so a hidden one
        // needs no stop.
        if (binding.expired.isVisible) {
            binding.expired.stop()
        }
    }

    /**
     * Leaves the animator and countdown running; clear handles those.
     */
    fun destroy() {
        listener = null
        data = null
    }

    fun setData(
        d: FloatAd,
        l: FloatAdListener?,
        close: (() -> Unit)?
    ) {
        // Ratios of 0.01 or less keep the layout's own ratio. Example: 1.777 formats to "1.78",
        // giving "1:1.78", applied only if the check returns non-null; runCatching swallows any
        // exception from formatting or the cast.
        if (d.imgDim > 0.01f) {
            // 超过两位小数只取两位小数点
            runCatching {
               val s= String.format("%.2f", d.imgDim)
                val dim = "1:${s}"
                if (checkConstraintLayoutDimensionRatio(dim) != null) {
                    (binding.ivImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = dim
                }
             }
        }
        data = d
        listener = l
        // Rounded ads use the circle loader with a default cover drawable; others load as a plain
        // cover.
        if (d.rounded){
            ImageLoader.setCircleImageData(
                context,
                binding.ivImage,
                d.image,
                R.drawable.ic_default_cover
            )
        }else{
            ImageLoader.setCoverData(
                context,
                binding.ivImage,
                d.image
            )
        }
        binding.tvTitle.text = AndroidP.fromHtml(d.title)
        binding.tvTitle.requestFocus()
        // Styles 1 and 0 load the swing and coin-flip animators; 2 and any other value load the
        // shake one.
        when (d.aniStyle) {
            1 -> {
                shakeAnimator?.end()
                shakeAnimator = null
                shakeAnimator = AnimatorInflater.loadAnimator(context, R.animator.swing_animation)
                shakeAnimator?.setTarget(binding.ivImage)
                shakeAnimator?.start()
            }

            2 -> {
                shakeAnimator?.end()
                shakeAnimator = null
                shakeAnimator = AnimatorInflater.loadAnimator(context, R.animator.shake_animation)
                shakeAnimator?.setTarget(binding.ivImage)
                shakeAnimator?.start()
            }

            0 -> {
                shakeAnimator?.end()
                shakeAnimator = null
                shakeAnimator =
                    AnimatorInflater.loadAnimator(context, R.animator.coin_flip_animation)
                shakeAnimator?.setTarget(binding.ivImage)
                shakeAnimator?.start()
            }

            else -> {
                shakeAnimator?.end()
                shakeAnimator = null
                shakeAnimator = AnimatorInflater.loadAnimator(context, R.animator.shake_animation)
                shakeAnimator?.setTarget(binding.ivImage)
                shakeAnimator?.start()
            }
        }
        if (d.expired != null) {
            d.expired?.start()
            d.expired?.apply {
                val expiredSeconds = expiredTime()
                // The countdown shows only when not offline and under 3600 s remain, e.g. 1800 s
                // left. Otherwise it is stopped and hidden.
                if (isOffline(0L) ||
                    (expiredSeconds - TimeUtil.getUTCTimeInSeconds()) >= 3600
                ) {
                    binding.expired.stop()
                    binding.expired.gone()
                } else {
                    binding.expired.visible()
                    // Any countdown from an earlier setData is stopped before starting one with
                    // this config.
                    binding.expired.stop()
                    // When the countdown ends it hides itself and calls close, if given.
                    binding.expired.start(this, {
                        binding.expired.gone()
                        close?.invoke()
                    }, {})
                }
            }
        } else {
            // Without an expiry config the countdown is stopped and hidden, so one from a previous
            // ad does not linger.
            binding.expired.stop()
            binding.expired.gone()
        }
    }
}
