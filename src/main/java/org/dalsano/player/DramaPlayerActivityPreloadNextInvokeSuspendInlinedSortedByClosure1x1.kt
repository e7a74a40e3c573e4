/*
 * Comparator that orders episode models ascending by their order() value.
 */
package org.dalsano.player

class DramaPlayerActivityPreloadNextInvokeSuspendInlinedSortedByClosure1x1 : Comparator<UDramaVideoModel> {
    override fun compare(a: UDramaVideoModel, b: UDramaVideoModel): Int = compareValues(a.order(), b.order())
}
