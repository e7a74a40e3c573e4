/*
 * Serializable holder of two mutable sets, of openVIPPage and openSelectVIP entries.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable

class VIPStatics : Serializable {
    val openVIPPages = mutableSetOf<openVIPPage>()
    val selectVIPItems = mutableSetOf<openSelectVIP>()
}
