package org.dalsano.quavitix.artmoze.mapper

import java.io.Serializable

/**
 * Serializable, as the TagsTabList_ArtmozeBean that holds it is; id and title may be empty strings.
 */
data class TagsListTab(
   var id : String,
   var title: String,
   var list: List<UDramaData>,
) : Serializable
