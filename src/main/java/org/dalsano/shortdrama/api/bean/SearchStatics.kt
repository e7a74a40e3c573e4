/*
 * Serializable holder for a set of search actions.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class SearchStatics : Serializable {

    /**
     * LinkedHashSet drops duplicate actions and keeps insertion order.
     */
    val searchs: MutableSet<SearchAction> = LinkedHashSet()

}
