/*
 * Sorts chapters by descending order: negating both keys puts order 5 before order 2.
 */
package org.dalsano.player

import org.dalsano.shortdrama.dbv1.UNovelChapter

class DramaPlayerActivityPlayVideoModelInlinedSortedByClosure<T> : Comparator<UNovelChapter> { override fun compare(a: UNovelChapter, b: UNovelChapter): Int = compareValues(-a.order, -b.order) }
