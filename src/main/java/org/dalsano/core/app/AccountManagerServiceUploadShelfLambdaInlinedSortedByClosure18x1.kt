/*
 * Compares two UNovel items by lastTime using compareValues, giving ascending order when used for
 * sorting.
 */
package org.dalsano.core.app

import org.dalsano.shortdrama.dbv1.UNovel

class AccountManagerServiceUploadShelfLambdaInlinedSortedByClosure18x1<T> : Comparator<UNovel> {
    override fun compare(a: UNovel, b: UNovel): Int {
        return compareValues(a.lastTime, b.lastTime)
    }

}
