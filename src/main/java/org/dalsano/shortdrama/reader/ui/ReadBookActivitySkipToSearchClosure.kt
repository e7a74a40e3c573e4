/*
 * Jumps the reader to one search hit in the current chapter and selects the matched text.
 * ReadHelper builds a position array for the hit index and query, the reader turns to the page in
 * slot 0, and then, on the activity's coroutine, the selection start is set and, after a short
 * pause, the end.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.dalsano.shortdrama.reader.ReadHelper

internal class ReadBookActivitySkipToSearchClosure(
    private val index: Int,
    private val activity: ReadBookActivity
) : () -> Unit {

    override fun invoke() {
        ReadHelper.curTextChapter?.let { textChapter ->
            textChapter.pages?.let { pages ->
                val searchResultPositions = ReadHelper.searchResultPositions(
                    pages,
                    index,
                    activity.viewModel.searchContentQuery
                )
                ReadHelper.skipToPage(searchResultPositions[0]) {
                    activity.binding?.apply {
                        activity.launch {
                            readView.curPage.selectStartMoveIndex(
                                0,
                                searchResultPositions[1],
                                searchResultPositions[2]
                            )
                            delay(20)
                            // Slot 3 decides how the end is placed: for 0 it stays at slot 1 and
                            // moves slot 2 on by the query length minus one, so a start of 5 with
                            // a 3-character query ends at 7; values outside -1, 0 and 1 leave the
                            // end unset.
                            when (searchResultPositions[3]) {
                                -1 -> readView.curPage.selectEndMoveIndex(
                                    1,
                                    0,
                                    searchResultPositions[4]
                                )

                                0 -> readView.curPage.selectEndMoveIndex(
                                    0,
                                    searchResultPositions[1],
                                    searchResultPositions[2] + activity.viewModel.searchContentQuery.length - 1
                                )

                                1 -> readView.curPage.selectEndMoveIndex(
                                    0,
                                    searchResultPositions[1] + 1,
                                    searchResultPositions[4]
                                )

                                else -> Unit
                            }
                            // Flagged as selected only after the end has been placed.
                            readView.textSelected = true
                            delay(100)
                        }
                    }
                }
            }
        }
    }
}
