/*
 * Orders novels newest lastTime first by swapping the compareValues arguments, so 5 comes before
 * 3.
 */
package org.dalsano.shortdrama.ui.home

import kotlin.comparisons.compareValues
import org.dalsano.shortdrama.dbv1.UNovel

class LastTimeDescendingComparator : Comparator<UNovel> {
    override fun compare(a: UNovel, b: UNovel): Int {
        return compareValues(b.lastTime, a.lastTime)
    }
}
