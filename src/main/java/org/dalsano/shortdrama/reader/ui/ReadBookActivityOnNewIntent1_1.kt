/*
 * Sets the read menu title from the value, then refreshes menu and view. Without a binding the
 * title step is skipped.
 */
package org.dalsano.shortdrama.reader.ui

internal class ReadBookActivityOnNewIntent1_1(
    private val activity: ReadBookActivity
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        activity.binding?.run {
            readMenu?.setTitle(it!!)
        }
        activity.upMenu()
        activity.upView()
    }

}
