/*
 * For status 0 or 3, removes the read-aloud span from the page at the current read position. It
 * then redraws the read view while keeping the page offset.
 */
package org.dalsano.shortdrama.reader.ui

import org.quavitix.app.databinding.LabReadingActBookReadBinding
import org.dalsano.shortdrama.reader.ReadHelper

internal class ReadBookActivityObserveLiveBus1_7(
    private val binding: LabReadingActBookReadBinding
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        if (status == 0 || status == 3) {
            // Nothing happens if there is no current chapter or no page for the read position.
            ReadHelper.curTextChapter?.getPageByReadPos(ReadHelper.durChapterPos)
                ?.let { textPage ->
                    textPage.removePageAloudSpan()
                    val readView = binding.readView
                    readView.upContent(resetPageOffset = false)
                }
        }
    }

}
