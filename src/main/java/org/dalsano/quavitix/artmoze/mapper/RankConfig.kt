/*
 * Serializable holder pairing a version number with its rank pages.
 */
package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable

data class RankConfig(
    var version:Long,
    var pages:List<RankPage>
):Serializable
