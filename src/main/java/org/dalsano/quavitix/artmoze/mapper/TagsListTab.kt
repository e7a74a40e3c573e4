package org.dalsano.quavitix.artmoze.mapper

/**
 * Not Serializable, unlike Tag; id and title may be empty strings.
 */
data class TagsListTab(
   var id : String,
   var title: String,
   var list: List<UDramaData>,
)
