/*
 * Sets up an alert dialog's buttons. The yes button runs a closure built from the activity and the
 * pair. The no button has an empty handler.
 */
package org.dalsano.shortdrama.reader.ui

import android.content.DialogInterface
import org.dalsano.core.app.widget.dialog.AlertBuilder

internal class ReadBookActivityObserveLiveBus1_5_1(
    private val activity: ReadBookActivity,
    private val pair: Pair<*, *>
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(alertBuilder: AlertBuilder<DialogInterface>) {
        alertBuilder.yesButton(ReadBookActivityObserveLiveBusClosure1x5x1x1(activity, pair))
        alertBuilder.noButton { }
    }

}
