/*
 * Dialog callback that finishes the reader and opens a search built from the first element of the
 * given pair.
 */
package org.dalsano.shortdrama.reader.ui

import android.content.DialogInterface
import kotlin.Pair
import org.dalsano.IntentHelper
import org.dalsano.shortdrama.search

internal class ReadBookActivityObserveLiveBusClosure1x5x1x1(
    private val activity: ReadBookActivity,
    private val pair: Pair<*, *>,
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        activity.finish()
        IntentHelper().search(
            activity,
            pair.first as String? ?: "",
            1,
            "reader",
        )?.let {
            activity.startActivity(it)
        }
    }
}
