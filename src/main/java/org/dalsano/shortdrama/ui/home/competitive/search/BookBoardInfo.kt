package org.dalsano.shortdrama.ui.home.competitive.search

/**
 * One book of a hot search board: id, name, cover, and the category, status and popularity its
 * subtitle shows (a popularity with a decimal point counts in ten thousands).
 */
class BookBoardInfo {
    var bookId: String = ""
    var bookName: String? = null
    var cover: String? = null
    var categoryName: String? = null
    var bookStatus: String? = null
    var popularity: String = ""
}
