/*
 * Builds the VIP offer dialog body by inflating its layout into this ConstraintLayout and filling
 * it from an offer config in a single setData call. setData first picks the header. With no image
 * data it shows a plain top bar. Otherwise it shows an image header and an animated reward icon.
 * It then sets up the offer countdown and binds up to two SKU cells, each from an available SKU
 * that has product details. It falls back to a text description when no SKU is shown and finally
 * refreshes the free-episode status. The countdown is paused and resumed as this view's visibility
 * changes, and the pay, rights and finish callbacks are handed on to the SKU cells and the
 * countdown.
 */
package org.dalsano.player.widget

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.random.Random
import org.quavitix.app.R
import org.quavitix.app.databinding.AppVipDialogLayoutBinding
import org.dalsano.billing.DateProductDetails
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.widget.MiniCountDownView
import org.dalsano.core.app.widget.ScaleAnimationUtil
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.checkConstraintLayoutDimensionRatio
import org.dalsano.core.extension.getDp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.extension.visible
import org.dalsano.core.image.setCoverData
import org.dalsano.player.DramaPlayerConfigHelper
import org.dalsano.player.PlayerVIPOfferConfig
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo

class VIPDialogCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the root attaches the inflated children directly to this view, so every
     * binding field refers to a child of this ConstraintLayout.
     */
    val binding = AppVipDialogLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Reads the free episode count from app settings at call time, formats it into an HTML string
     * resource and renders the result into the free status text.
     */
    private fun updateFreeLockTicketsCount() {
        val freeEpisodes = AppSettings.getInstance().freeEpisodeCount

        binding.tvFreeStatus.text = AndroidP.fromHtml(appStr(R.string.free_epsiode_status).format(freeEpisodes))
    }

    /**
     * Tests this view's own visibility instead of the visibility argument, so the countdown
     * follows this cell whichever ancestor changed.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (getVisibility() == View.VISIBLE) {
            binding.mcvCountdown.resume()
        } else {
            binding.mcvCountdown.pause()
        }
    }

    /**
     * The three callbacks are passed unchanged to each bound SKU cell, and onFinished is also
     * called with null when the countdown ends.
     */
    fun setData(
        data: PlayerVIPOfferConfig,
        pageFrom: String,
        skuDetails: Map<String, DateProductDetails>,
        gotoPay: (DateProductDetails, SimpleSKUInfo, String) -> Unit,
        moreRights: (DateProductDetails, SimpleSKUInfo, String) -> Unit,
        onFinished: (Any?) -> Unit,
    ) {
        // top info image
        val imageData = data.adImage?.data() ?: ""
        // Null image data or a null dimension becomes an empty string, so null and empty image
        // data both take the plain top bar branch.
        val imageDim = data.adImageDim ?: ""

        // Without a header image the content layout's top margin is reset to zero.
        if (imageData.isEmpty()) {
            binding.llTopBar.visible()
            binding.clTopImgBar.gone()
            binding.ivAdTopLogo.gone()
            (binding.contentLayout.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.topMargin = getDp(0)
                binding.contentLayout.layoutParams = params
            }
        } else {
            binding.llTopBar.gone()
            binding.clTopImgBar.visible()
            binding.ivAdTopLogo.visible()
            // Any exception while cloning or applying the constraints hides the header image
            // instead of propagating, and sizing and loading the image only run after the
            // constraints were applied.
            kotlin.runCatching {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.contentLayout)
                // Pins the top of the SKU list to the bottom of the header image so the list sits
                // below it.
                constraintSet.connect(R.id.ll_sku_list, ConstraintSet.TOP, R.id.iv_ad_top_logo, ConstraintSet.BOTTOM)
                constraintSet.applyTo(binding.contentLayout)
            }.onFailure {
                binding.ivAdTopLogo.gone()
            }.onSuccess {
                kotlin.runCatching {
                    // An unparsable dimension becomes -1, which fails the 0.01 check and leaves
                    // the image's layout params as they were.
                    val imgDim = imageDim.toFloatOrNull() ?: -1f
                    val layoutParams = binding.ivAdTopLogo.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null && imgDim > 0.01f) {
                        // For example, the dimension "1.5" is formatted to "1.50", giving the
                        // ratio "1:1.50", which is applied only when the extension check returns
                        // non-null.
                        val dimRatio = String.format("%.2f", imgDim)
                        val ratio = "1:$dimRatio"
                        if (ratio.checkConstraintLayoutDimensionRatio() != null) {
                            layoutParams.dimensionRatio = ratio
                        }
                        // A width of 0 makes the width follow the constraints, and the dimension
                        // ratio when one was set.
                        layoutParams.width = 0
                        binding.ivAdTopLogo.layoutParams = layoutParams
                    }
                    // Loads the header image with priority, without a gradient and with 8dp
                    // rounding on the top corners only.
                    setCoverData(
                        context,
                        binding.ivAdTopLogo,
                        imageData,
                        withGradient = false,
                        isPriority = true,
                        getDp(8),
                        RoundedCornersTransformation.CornerType.TOP
                    )
                }
            }

            setCoverData(
                context,
                binding.ivAdLogo,
                "res://R.drawable.ic_reward_tip"
            )
            binding.ivAdLogo.visible()
            // Seeded from the current time, nextInt(3) returns 0, 1 or 2, choosing the coin flip,
            // swing or shake animator for the reward icon.
            when (Random(System.currentTimeMillis()).nextInt(3)) {
                0 -> {
                    AnimatorInflater.loadAnimator(context, R.animator.coin_flip_animation).apply {
                        setTarget(binding.ivAdLogo)
                        start()
                    }
                }

                1 -> {
                    AnimatorInflater.loadAnimator(context, R.animator.swing_animation).apply {
                        setTarget(binding.ivAdLogo)
                        start()
                    }
                }

                2 -> {
                    AnimatorInflater.loadAnimator(context, R.animator.shake_animation).apply {
                        setTarget(binding.ivAdLogo)
                        start()
                    }
                }

                else -> {
                    AnimatorInflater.loadAnimator(context, R.animator.shake_animation).apply {
                        setTarget(binding.ivAdLogo)
                        start()
                    }
                }
            }
        }

        binding.tvTitle.text = appStr(R.string.pay_vip_title_tip)

        val offerExpired = data.offerExpired
        offerExpired?.start()
        // countdown is true only when an expiry object exists and isOffline(5L) returns false, and
        // the same flag is passed to each SKU cell.
        val countdown = offerExpired != null && !offerExpired.isOffline(5L)
        if (offerExpired != null && countdown) {
            binding.mcvCountdown.visible()
            binding.mcvCountdown.addCallback(
                MiniCountDownView.createAtTimePointCallback(600L) {
                    runOnUI {
                        val scaleUtil = ScaleAnimationUtil()
                        ToastHelper.showToast(
                            HtmlCompat.fromHtml(
                                String.format(
                                    appStr(R.string.offer_limited_to_s),
                                    "10${appStr(R.string.minute_1)}"
                                ),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        )
                        scaleUtil.applyScaleAnimation(
                            binding.mcvCountdown,
                            0.9f,
                            1.05f,
                            900
                        )
                    }
                }
            )
            // When the countdown finishes it hides itself and calls onFinished with null, and the
            // third argument does nothing.
            binding.mcvCountdown.start(
                offerExpired, {
                    binding.mcvCountdown.gone()
                    onFinished(null)
                },
                {}
            )
        } else {
            binding.mcvCountdown.gone()
        }

        val skuData = DramaPlayerConfigHelper.avaliableSKUs()

        val sku01Data = skuData.getOrNull(0)
        val sku01SKUDetails = sku01Data?.let { skuDetails[it.skuId] }
        // A cell is bound only when the configured SKU exists and product details are found under
        // its skuId, and the second SKU is checked only after the first was bound.
        if (sku01Data != null && sku01SKUDetails != null) {
            binding.sku01.visible()
            binding.sku01.setData(countdown, pageFrom, sku01SKUDetails, sku01Data, gotoPay, moreRights, onFinished)

            val sku02Data = skuData.getOrNull(1)
            val sku02SKUDetails = sku02Data?.let { skuDetails[it.skuId] }
            if (sku02Data != null && sku02SKUDetails != null) {
                binding.sku02.visible()
                binding.sku02.setData(countdown, pageFrom, sku02SKUDetails, sku02Data, gotoPay, moreRights, onFinished)
            } else {
                // invisible rather than gone keeps the second slot's space, so the first cell
                // keeps its position.
                binding.sku02.invisible()
            }
        } else {
            binding.sku01.gone()
            binding.sku02.gone()
        }

        // The description text is shown only when neither SKU cell is visible.
        if (binding.sku01.isVisible || binding.sku02.isVisible) {
            binding.tvDesc.gone()
        } else {
            binding.tvDesc.visible()
            binding.tvDesc.text = appStr(R.string.pay_vip_ad_info)
        }

        // This runs after the countdown branch, so the countdown view ends every setData call
        // hidden.
        binding.mcvCountdown.gone()

        // The free status is refreshed last, using the settings value current at this call.
        updateFreeLockTicketsCount()
    }
}
