/*
 * Observer callback that forwards the received selectable flag unchanged to upSelectAble on the
 * read view's current page.
 */
package org.dalsano.shortdrama.reader.ui

import org.quavitix.app.databinding.LabReadingActBookReadBinding

class ReadBookActivityObserveLiveBusClosure1x10(private val binding: LabReadingActBookReadBinding) :
    (Boolean) -> Unit {
    override fun invoke(selectable: Boolean) {
        binding.readView.curPage.upSelectAble(selectable)
    }
}
