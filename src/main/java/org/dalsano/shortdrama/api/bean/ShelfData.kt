/*
 * Serializable data class bundling an app id, uid and guid with three shelf lists and a version
 * that defaults to 1.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable
import org.dalsano.shortdrama.db.DramaInfo
import org.dalsano.shortdrama.dbv1.FollowingDramaNews
import org.dalsano.shortdrama.dbv1.UNovel

data class ShelfData(
    val appId: String,
    val uid: String,
    val guid: Long = 0,
    var books: List<DramaInfo>? = emptyList(),
    var news: List<FollowingDramaNews>? = emptyList(),
    var booksV1: List<UNovel>? = emptyList(),
    val version: Int = 1
) : Serializable
