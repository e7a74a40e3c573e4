/*
 * When invoked, shows a toast built from an HTML-formatted offer string that receives "10" plus
 * the minute word, then plays a scale animation on the lock view's countdown card.
 */
package org.dalsano.player.widget

import androidx.core.text.HtmlCompat
import org.quavitix.app.R
import org.dalsano.core.app.widget.ScaleAnimationUtil
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

internal class DramaPlayerVIPEpisodeLockViewSetDataClosure5x1(private val view: DramaPlayerVIPEpisodeLockView) : Function0<Unit> {
    override fun invoke() {
        val svc = ScaleAnimationUtil()
        // FROM_HTML_MODE_LEGACY turns any markup in the formatted string into styled text before
        // the toast shows it.
        ToastHelper.showToast(
            HtmlCompat.fromHtml(
                appStr(R.string.offer_limited_to_s).format("10${appStr(R.string.minute_1)}"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        svc.applyScaleAnimation(view.binding.mcvCountdown, 0.9f, 1.05f, 900)
    }

}
