/*
 * Dialog callback that runs a view-model task for the given novel and, only when it succeeds,
 * shows a toast, posts 0 on the store-tab bus channel, then finishes the activity.
 */
package org.dalsano.player

import android.content.DialogInterface
import com.jeremyliao.liveeventbus.LiveEventBus
import org.quavitix.app.R
import org.dalsano.core.app.APPMSG
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr
import org.dalsano.core.extension.mainHandler
import org.dalsano.shortdrama.dbv1.UNovel

internal class YTDramaPlayerActivityShowPlayEndClosure1x2x1(
	private val activity: YTDramaPlayerActivity, private val novel: UNovel
) : Function1<DialogInterface, Unit> {
	override fun invoke(dialog: DialogInterface) {
		// Nothing follows a failed task: no toast or event is sent and the activity stays open;
		// the dialog argument is unused.
		activity.viewModel.execute(block = YTDramaPlayerActivityShowPlayEndClosure1x2x1x1(novel)).onSuccess {
			ToastHelper.showToast(appStr(R.string.add_following_tip))
			LiveEventBus.get<Int>(APPMSG.MSG_MAIN_TO_TAB_STORE.toString()).post(0)
			// Finishing is posted to the main handler 500 ms later instead of running inside this
			// success callback.
			mainHandler.postDelayed({
				activity.finish()
			}, 500)
		}
	}
}
