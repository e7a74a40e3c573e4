/*
 * Adds board identity, rank text, a tag list and action fields to a search book item; both action
 * strings start empty, not null.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean

import org.dalsano.shortdrama.ui.home.competitive.BoardType

class BoardBookInfo : SearchBookItem() {
    var boardId = 0
    var rankInfo: String? = null

    var boardName: String? = null
    var boardType: BoardType? = null
    // DramaInfo.tags already holds the comma-separated tag string.
    var bookTags: List<ReadBookTagInfo>? = null
    var action: String? = ""
    var moreAction: String? = ""
    var tagName: String? = null
    var itemSetId: String? = null
}
