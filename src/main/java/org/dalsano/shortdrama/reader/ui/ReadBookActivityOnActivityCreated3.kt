/*
 * Reloads the chapter list into the menu's chapters page whenever a value arrives; the Int? value
 * itself is not used.
 */
package org.dalsano.shortdrama.reader.ui

import org.quavitix.app.databinding.LabReadingActBookReadBinding

internal class ReadBookActivityOnActivityCreated3(
    private val binding: LabReadingActBookReadBinding,
    private val activity: ReadBookActivity
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        val chaptersPage = binding.readTocMenu.chaptersPage
        activity.loadChapters(chaptersPage)
    }
}
