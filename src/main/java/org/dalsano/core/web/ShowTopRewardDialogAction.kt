/*
 * Shows the top reward animation dialog with the stored TipDialogConfig when invoked.
 */
package org.dalsano.core.web

import android.app.Activity
import android.content.Context
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.app.widget.dialog.TipDialogUtil
import org.dalsano.shortdrama.api.TipDialogConfig

internal class ShowTopRewardDialogAction(
    private val context: Context,
    private val dialogConfig: TipDialogConfig,
) : () -> Unit {

    override fun invoke() {

        // Returns without showing anything unless context is a LegdoBaseActivity that AndroidP
        // does not report as destroyed.
        val activity = (context as? LegdoBaseActivity<*, *>)
            ?.takeIf { !AndroidP.isActivityDestroyed(context as Activity) } ?: return

        TipDialogUtil.showTopRewardAnimationStyleDialog(activity, dialogConfig)

    }
}
