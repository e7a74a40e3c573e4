/*
 * Plain holder that pairs a display title with a group id, as built by FavGroup.createPageData.
 */
package org.dalsano.shortdrama.dbv1

data class GroupPageData(
    var title: String,
    var groupId: Int
)
