/*
 * Holds a group name with its list of BookBoardInfo; both start out null.
 */
package org.dalsano.shortdrama.ui.home.competitive.search

class BookBoardGroupInfo {

    var books: List<BookBoardInfo>? = null
    var name: String? = null
}
