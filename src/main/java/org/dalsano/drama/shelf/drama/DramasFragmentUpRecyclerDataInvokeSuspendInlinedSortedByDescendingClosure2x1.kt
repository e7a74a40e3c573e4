/*
 * Orders dramas by lastTime, largest first, by passing the second drama before the first to
 * compareValues.
 */
package org.dalsano.drama.shelf.drama

import org.dalsano.shortdrama.db.DramaInfo

//按时间降序
class DramasFragmentUpRecyclerDataInvokeSuspendInlinedSortedByDescendingClosure2x1 : Comparator<DramaInfo> {
    override fun compare(first: DramaInfo, second: DramaInfo): Int {
        return compareValues(second.lastTime, first.lastTime)
    }

}
