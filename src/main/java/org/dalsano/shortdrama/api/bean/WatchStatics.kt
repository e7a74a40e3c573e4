/*
 * Two serializable mutable sets of Watch, deduplicated per id by Watch equality.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class WatchStatics : Serializable {
    val favs = mutableSetOf<Watch>()
    val histroys = mutableSetOf<Watch>()
}
