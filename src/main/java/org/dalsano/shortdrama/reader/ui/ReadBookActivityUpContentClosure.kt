/*
 * Redraws the reading view: zeroes auto-page progress, passes the relative position and offset
 * flag to readView.upContent, syncs the menu seek bar to ReadHelper.durPageIndex, clears
 * loadStates and finally runs the optional success callback.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import org.quavitix.app.databinding.LabReadingActBookReadBinding
import org.dalsano.shortdrama.reader.ReadHelper

internal class ReadBookActivityUpContentClosure(
    private val activity: ReadBookActivity,
    private val binding: LabReadingActBookReadBinding,
    private val relativePosition: Int,
    private val resetPageOffset: Boolean,
    private val success: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.autoPageProgress = 0
        binding.readView.upContent(relativePosition, resetPageOffset)
        binding.readMenu.setSeekPage(ReadHelper.durPageIndex)
        activity.loadStates = false
        success?.invoke()
    }
}
