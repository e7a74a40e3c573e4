/*
 * Fills an alert with a retry button that calls initData on the view model again, and a no button
 * with an empty action.
 */
package org.dalsano.shortdrama.reader.ui

import android.content.DialogInterface
import org.quavitix.app.R
import org.dalsano.core.app.widget.dialog.AlertBuilder
import org.dalsano.core.extension.appStr

internal class ReadBookActivityObserveLiveBusClosure1x4x1(private val activity: ReadBookActivity) :
    (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.positiveButton(appStr(R.string.dynamic_click_retry)) {
            // Retry reuses the novel id, target chapter, offset, name and author held by the
            // activity. It does nothing when the activity has no intent.
            if (activity.intent != null) activity.viewModel.initData(
                activity.novelId,
                activity.toChapter,
                activity.offset,
                activity.bookName,
                activity.bookAuthor,
            )
        }
        alert.noButton { }
    }
}
