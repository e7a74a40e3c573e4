/*
 * Takes a new title string and sets it on the read menu, then refreshes the activity's menu and
 * view in that order.
 */
package org.dalsano.shortdrama.reader.ui

import org.quavitix.app.databinding.LabReadingActBookReadBinding

internal class ReadBookActivityOnActivityCreated5(
    private val binding: LabReadingActBookReadBinding,
    private val activity: ReadBookActivity
) : (String) -> Unit {
    override fun invoke(it: String) {
        binding.readMenu.setTitle(it)
        activity.upMenu()
        activity.upView()
    }

}
