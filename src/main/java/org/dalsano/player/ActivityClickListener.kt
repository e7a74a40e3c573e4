package org.dalsano.player

import android.view.View

/**
 * Routes the player screen's button clicks to DramaPlayerActivity by kind: 2 the top back button,
 * 3 the report-error entry, 4 the player's own back button.
 */
internal class ActivityClickListener(
    private val activity: DramaPlayerActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> activity.onBackButtonClick(view)
            3 -> activity.onReportErrorClick(view)
            else -> activity.onBackPressedClick(view)
        }
    }
}
