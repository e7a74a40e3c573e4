/*
 * Shows the drama player's locked-episode panel. The panel holds a VIP purchase prompt with up to
 * two SKU cards, an optional top ad image, an optional offer countdown, and buttons to spend
 * unlock tickets, watch a reward ad, open the pay page or close. Construction inflates the binding
 * and wires the auto-consume checkbox and the open-VIP button. setData then configures the panel
 * for one episode and stores the ticket cost and pay-and-play callback that
 * updateFreeLockTicketsCount reads. The free-ticket count and the auto-consume flag live in
 * AppSettings, and the countdown view pauses and resumes as this view's visibility changes.
 */
package org.dalsano.player.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.random.Random
import org.quavitix.app.R
import org.quavitix.app.databinding.DramaPlayerVipLockViewPart1Binding
import org.dalsano.billing.DateProductDetails
import org.dalsano.billing.PayHelper
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.AppSettings
import org.dalsano.core.app.widget.MiniCountDownView
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.applyBackgroundTint
import org.dalsano.core.extension.checkConstraintLayoutDimensionRatio
import org.dalsano.core.extension.dp
import org.dalsano.core.extension.gone
import org.dalsano.core.extension.invisible
import org.dalsano.core.extension.onClickQuickSafely
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.extension.visible
import org.dalsano.core.fire.UEvt
import org.dalsano.core.image.ImageLoader
import org.dalsano.core.web.UriHelper
import org.dalsano.player.DramaPlayerConfigHelper
import org.dalsano.player.OfferBtn
import org.dalsano.player.PlayerVIPOfferConfig
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo
import org.dalsano.shortdrama.dbv1.UNovel

class DramaPlayerVIPEpisodeLockView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

	/**
	 * The lazy binding is first touched in init, so the layout is inflated into this view during
	 * construction.
	 */
	val binding: DramaPlayerVipLockViewPart1Binding by lazy {
		DramaPlayerVipLockViewPart1Binding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
	}

	/**
	 * Kept so updateFreeLockTicketsCount can tell whether a pay-and-play action exists; setData
	 * sets it on every call, including to null.
	 */
	private var payAndPlay: (() -> Unit)? = null

	/**
	 * Unlock tickets the current episode costs; defaults to 1 until setData overwrites it.
	 */
	var consume: Int = 1

	init {
		// The checkbox mirrors the persisted setting, and each tap flips it and writes the new
		// state straight back to AppSettings.
		binding.ivCheckAutoConsume.isSelected = AppSettings.getInstance().autoConsumeUnLockTickets
		binding.llCheckAutoConsumeUnlocktickets.onClickQuickSafely {
			binding.ivCheckAutoConsume.isSelected = !binding.ivCheckAutoConsume.isSelected
			AppSettings.getInstance().autoConsumeUnLockTickets = binding.ivCheckAutoConsume.isSelected
		}
		binding.tvOpenVip.onClickQuickSafely {
			PayHelper.openPay(context, emptyList(), "info")
		}

	}


	/**
	 * payAndPlay ends up unselected only when the free tickets cover consume and a pay-and-play
	 * callback exists. For example, 2 tickets with consume 3 leaves it selected whatever the
	 * callback is.
	 */
	private fun updateFreeLockTicketsCount() {
		val freeEpisodeCount = AppSettings.getInstance().freeEpisodeCount
		binding.tvFreeStatus.text = AndroidP.fromHtml(String.format(appStr(R.string.unlocktickets_tip_info), freeEpisodeCount, 0))
		if (freeEpisodeCount >= consume) {
			if (payAndPlay != null){
				binding.payAndPlay.isSelected = false
			}else {
				binding.payAndPlay.isSelected = true
			}

		} else {
			binding.payAndPlay.isSelected = true
		}
	}

	private fun updateOfferBtnUI(offerBtn: OfferBtn?): Boolean {
		if (offerBtn != null && offerBtn.canShow) {
			offerBtn.start()
			(binding.payAndPlay.layoutParams as? LayoutParams)?.topMargin = 20.dp
			binding.tvOffer.visible()
			binding.tvOffer.text = offerBtn.btnText.data() ?: ""

			val adTxt = offerBtn.adTxt
			val data = adTxt?.data()

			if (!data.isNullOrEmpty()) {
				binding.clvOfferLabel.visible()
				binding.clvOfferLabel.text = data

				if (offerBtn.txtColor != 0) {
					binding.clvOfferLabel.setBgColor(offerBtn.txtColor)
				}
				if (offerBtn.bgColor != 0) {
					binding.clvOfferLabel.setTextColor(offerBtn.bgColor)
				}
			} else {
				binding.clvOfferLabel.gone()
			}

			binding.tvOffer.onClickQuickSafely {
				onOfferBtnClicked(offerBtn)
			}

			if (offerBtn.bgColor != 0) {
				binding.tvOffer.applyBackgroundTint(offerBtn.bgColor)
			}

			if (offerBtn.txtColor != 0) {
				binding.tvOffer.setTextColor(offerBtn.txtColor)
			}
		} else {
			binding.clvOfferLabel.gone()
			binding.tvOffer.gone()
			(binding.payAndPlay.layoutParams as? LayoutParams)?.topMargin = 40.dp
		}

		return binding.tvOffer.visibility == View.VISIBLE
	}

	private fun onOfferBtnClicked(offerBtn: OfferBtn) {
		if (!offerBtn.isNotExpired()) {
			ToastHelper.showToast(appStr(R.string.open_uri_failed))
			binding.tvOffer.setTextColor(Color.BLACK)
			binding.tvOffer.applyBackgroundTint(Color.parseColor("#707070"))
			return
		}

		if (UriHelper.openUri(context, offerBtn.uri, "vipdialog")) {
			offerBtn.onClicked()
		}

		if (!offerBtn.isNotExpired()) {
			binding.tvOffer.setTextColor(Color.BLACK)
			binding.tvOffer.applyBackgroundTint(Color.parseColor("#707070"))
		}
	}

	/**
	 * Only this view's own visibility is checked, whichever view in the hierarchy changed, so the
	 * countdown runs exactly while this view is VISIBLE.
	 */
	override fun onVisibilityChanged(changedView: View, visibility: Int) {
		super.onVisibilityChanged(changedView, visibility)
		if (this.visibility == View.VISIBLE) {
			binding.mcvCountdown.resume()
		} else {
			binding.mcvCountdown.pause()
		}
	}

	fun setData(
		drama: UNovel,
		title: String,
		episode_id: String,
		consume: Int,
		data: PlayerVIPOfferConfig,
		skuDetails: Map<String, DateProductDetails>,
		gotoPay: (dateProductDetails: DateProductDetails, skuDetails: SimpleSKUInfo, couponCode: String) -> Unit,
		moreRights: (dateProductDetails: DateProductDetails, skuDetails: SimpleSKUInfo, couponCode: String) -> Unit,
		onFinished: (Any?) -> Unit,
		payAndPlay: (() -> Unit)? = null,
		onClose: (() -> Unit)? = null,
		rewardCount: Int,
		doReward: (() -> Unit)? = null
	) {
		this.consume = consume

		this.payAndPlay = payAndPlay

		// With a non-empty ad image URI, the plain top bar is swapped for the image header;
		// otherwise the plain bar is shown and the content's top margin is reset to 0.
		val adImage = data.adImage
		val adnImageUri = adImage?.data()
		val adImageDim = data.adImageDim
		val adImageDimValue = adImageDim ?: ""
		if (!adnImageUri.isNullOrEmpty()) {
			binding.llTopBar.gone()
			binding.clTopImgBar.visible()
			binding.ivAdTopLogo.visible()

			// Re-anchors the SKU list below the ad image; if applying the constraint throws, the
			// exception is kept in t and the image is hidden below instead of loaded.
			val t = runCatching {
				val constraintSet = ConstraintSet()
				constraintSet.clone(binding.contentLayout)
				constraintSet.connect(R.id.ll_sku_list, ConstraintSet.TOP, R.id.iv_ad_top_logo, ConstraintSet.BOTTOM)
				constraintSet.applyTo(binding.contentLayout)
			}.exceptionOrNull()

			if (t == null) {
				runCatching {
					// An unparsable or missing dimension becomes -1 and skips the ratio step. For
					// example, "1.5" becomes the ratio "1:1.50".
					var lDim = runCatching { adImageDimValue.toFloat() }.getOrNull() ?: -1f
					(binding.ivAdTopLogo.layoutParams as? LayoutParams)?.also {
						if (lDim > 0.01f) {
							val ratioText = String.format("%.2f", lDim)
							val ratioDim = "1:$ratioText"
							if (checkConstraintLayoutDimensionRatio(ratioDim) != null) {
								it.dimensionRatio = ratioDim
							}
							// Width 0 is match-constraint, which lets the ratio size the image; it
							// is set even when checkConstraintLayoutDimensionRatio rejects the
							// ratio string.
							it.width = 0

							binding.ivAdTopLogo.layoutParams = it
						}
					}

					ImageLoader.setCoverData(context, binding.ivAdTopLogo, adnImageUri, false, crop = true, radius = 8.dp, cornerType = RoundedCornersTransformation.CornerType.TOP)
				}

			}

			if (t != null) {
				binding.ivAdTopLogo.gone()
			}

			// A time-seeded random pick of 0, 1 or 2 chooses one of three animations for ivAdLogo
			// on each setData call.
			when (Random(System.currentTimeMillis()).nextInt(3)) {
				0 -> {
					val animator = android.animation.AnimatorInflater.loadAnimator(context, R.animator.coin_flip_animation)
					animator.setTarget(binding.ivAdLogo)
					animator.start()
				}

				1 -> {
					val animator = android.animation.AnimatorInflater.loadAnimator(context, R.animator.swing_animation)
					animator.setTarget(binding.ivAdLogo)
					animator.start()
				}

				else -> {
					val animator = android.animation.AnimatorInflater.loadAnimator(context, R.animator.shake_animation)
					animator.setTarget(binding.ivAdLogo)
					animator.start()
				}
			}
		} else {
			binding.llTopBar.visible()
			binding.clTopImgBar.gone()
			binding.ivAdTopLogo.gone()

			val layoutParams = binding.contentLayout.layoutParams
			val params = (layoutParams as? LayoutParams)
			if (params != null) {
				params.topMargin = 0.dp
				binding.contentLayout.layoutParams = params
			}
		}

		binding.tvTitle.text = appStr(R.string.pay_vip_title_tip)
		val freeTickets = AppSettings.getInstance().freeEpisodeCount
		// The auto-consume option is offered only when the user holds at least 3 free tickets.
		binding.llCheckAutoConsumeUnlocktickets.visibility = if (freeTickets >= 3) View.VISIBLE else View.GONE
		var offerBtn = data.offerExpired
		var showCountdown = data.getShowOfferCountDownTimer()
		offerBtn?.start()
		val expiredTime = offerBtn?.expiredTime() ?: 0L
		// The countdown runs only when an offer exists, the config allows the timer and the offer
		// reports a positive expiry time; the same flag is passed to both SKU cards.
		var expired = offerBtn != null && showCountdown && expiredTime > 0

		// 倒计时
		if (expired && offerBtn != null) {
			binding.mcvCountdown.visible()
			// At the 600 time point of the countdown,
			// DramaPlayerVIPEpisodeLockViewSetDataClosure5x1 is posted to the UI thread with this
			// view.
			binding.mcvCountdown.addCallback(MiniCountDownView.createAtTimePointCallback(600) {
				runOnUI(DramaPlayerVIPEpisodeLockViewSetDataClosure5x1(this@DramaPlayerVIPEpisodeLockView))
			})
			// When the countdown finishes it hides itself and calls the caller's onFinished with
			// null.
			binding.mcvCountdown.start(offerBtn,
				onFinished = {
					binding.mcvCountdown.gone()
					onFinished.invoke(null)
				},
				onClear = DramaPlayerVIPEpisodeLockViewSetDataClosure7
			)
		} else {
			binding.mcvCountdown.gone()
		}

		val avaliableSKUs = DramaPlayerConfigHelper.avaliableSKUs()
		val sku01 = avaliableSKUs.getOrNull(0)
		val vipSku01 = if (sku01 != null) skuDetails[sku01.skuId] else null
		// Coupon code joins drama and episode ids. For example, drama "42" and episode "7" give
		// "42-7".
		val couponCode = drama.id + "-" + episode_id
		// The second SKU is looked up only when the first has both a config entry and product
		// details. A missing second SKU is made invisible so the first keeps its place; without a
		// first, both are removed.
		if (sku01 != null && vipSku01 != null) {
			binding.sku01.visible()
			binding.sku01.setData(expired, couponCode, vipSku01, sku01, gotoPay, moreRights, onFinished)
			val sku02 = avaliableSKUs.getOrNull(1)
			val vipSku02 = if (sku02 != null) skuDetails[sku02.skuId] else null
			if (sku02 != null && vipSku02 != null) {
				binding.sku02.visible()
				binding.sku02.setData(expired, couponCode, vipSku02, sku02, gotoPay, moreRights, onFinished)
			} else {
				binding.sku02.invisible()
			}
		} else {
			binding.sku01.gone()
			binding.sku02.gone()
		}
		// The fallback description appears only when no SKU card is shown.
		if (binding.sku01.visibility == View.VISIBLE || binding.sku02.visibility == View.VISIBLE) {
			binding.tvDesc.gone()
		} else {
			binding.tvDesc.visible()
			binding.tvDesc.text = appStr(R.string.pay_vip_ad_info)
		}

		// The offer label and button are always hidden here, whatever the offer config holds.
		binding.clvOfferLabel.gone()
		binding.tvOffer.gone()
		updateFreeLockTicketsCount()

		// The watch-ad button exists only when a reward action is given, and only then does it get
		// its text and click handler.
		binding.tvWatchAdPlay.visibility = doReward?.let { View.VISIBLE } ?: View.GONE
		if (binding.tvWatchAdPlay.visibility == View.VISIBLE) {
			binding.tvWatchAdPlay.text = AndroidP.fromHtml(String.format(appStr(R.string.watch_ad_unlock_now), rewardCount))
			binding.tvWatchAdPlay.onClickQuickSafely {
				doReward?.invoke()
			}
		}

		binding.payAndPlay.text = AndroidP.fromHtml(String.format(appStr(R.string.pay_and_play), consume))
		// The ticket count is read again at click time, and payAndPlay here is this call's
		// parameter. When the tickets cover consume and the action exists, the action runs and the
		// button is unselected; otherwise a not-enough-tickets toast is shown.
		binding.payAndPlay.onClickQuickSafely {
			val freeEpisodeCount = AppSettings.getInstance().freeEpisodeCount
			if (freeEpisodeCount >= consume && payAndPlay != null) {
				payAndPlay.invoke()
				binding.payAndPlay.isSelected = false
			} else {
				ToastHelper.showToast(appStr(R.string.no_enough_unlock_ticket))
			}
		}

		// The close button is shown only with an onClose callback; a tap runs it, logs the close
		// for this drama and episode and hides this view.
		binding.btnClose.visibility = onClose?.let { View.VISIBLE } ?: View.GONE
		binding.btnClose.onClickQuickSafely {
			onClose?.invoke()
			UEvt.logCloseVIPDialog(drama.id, episode_id)
			this@DramaPlayerVIPEpisodeLockView.gone()
		}
	}

	companion object {
		/** The "open VIP" button: the subscription page. */
		@JvmStatic
		fun onOpenVipClicked(context: Context, view: View) {
			PayHelper.openPay(context, emptyList(), "info")
		}

		/** The "watch an ad" button: runs the reward action it was given. */
		@JvmStatic
		fun onWatchAdClicked(doReward: (() -> Unit)?, view: View) {
			// A null action makes the click do nothing.
			doReward?.invoke()
		}
	}
}
