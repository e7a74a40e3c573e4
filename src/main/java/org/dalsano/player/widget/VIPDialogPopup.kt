/*
 * Shows a bottom-animated popup about 89% of the screen wide that hosts a
 * DramaPlayerVIPEpisodeLockView. The constructor sets up the window and creates the view, and
 * setData then passes the drama, offer config, SKU details and callbacks on to that view, so it
 * should run before the popup is shown.
 */
package org.dalsano.player.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.WindowManager
import org.quavitix.app.R
import org.dalsano.billing.DateProductDetails
import org.dalsano.core.app.Tools
import org.dalsano.core.app.widget.FixedPopupWindow
import org.dalsano.player.PlayerVIPOfferConfig
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo
import org.dalsano.shortdrama.dbv1.UNovel
import splitties.init.appCtx
import splitties.resources.color

class VIPDialogPopup(context: Context) :
    FixedPopupWindow(context) {

    init {
        animationStyle = R.style.bottom_dialog_style
        isTouchable = true
        isFocusable = true
        isOutsideTouchable = true
        // The width is a fraction of the screen width, truncated by toInt: for example, 1080 px ×
        // 0.89 = 961.2, which gives 961 px.
        width = (Tools.getScreenWidth(context) * 0.89F).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Any exception from setting the soft input mode is swallowed, so construction goes on
        // without it.
        runCatching {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        // The window background is transparent, so only the lock view's own drawing shows.
        setBackgroundDrawable(ColorDrawable(appCtx.color(R.color.transparent)))
        // setData casts contentView back to DramaPlayerVIPEpisodeLockView, so assigning a
        // different view type here would make setData throw a ClassCastException.
        contentView = DramaPlayerVIPEpisodeLockView(context)
    }

    fun setData(
        from: String,
        drama: UNovel,
        title: String,
        episode_id: String, consume: Int,
        data: PlayerVIPOfferConfig,
        skuDetails: Map<String, DateProductDetails>,
        gotoPay: (DateProductDetails, SimpleSKUInfo, String) -> Unit,
        moreRights: (DateProductDetails, SimpleSKUInfo, String) -> Unit,
        onFinished: (reward: Any?) -> Unit,
        payAndPlay: (() -> Unit)? = null,
        onClose: (() -> Unit)? = null,
        rewardCount: Int,
        doReward: (() -> Unit)? = null,
    ) {
        (this.contentView as DramaPlayerVIPEpisodeLockView).setData(
            drama = drama,
            title = title,
            episode_id = episode_id,
            consume = consume,
            data = data,
            skuDetails = skuDetails,
            moreRights = moreRights,
            onClose = onClose,
            gotoPay = gotoPay,
            onFinished = onFinished,
            payAndPlay = payAndPlay,
            rewardCount = rewardCount,
            doReward = doReward
        )
    }

}
