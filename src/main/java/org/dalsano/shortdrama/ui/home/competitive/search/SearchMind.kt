package org.dalsano.shortdrama.ui.home.competitive.search

/**
 * A search suggestion for the typed keyword. type: 1 book, 2 author, 3 category, 4 tag, others plain.
 */
class SearchMind {
    var text: String? = null
    var type = 0
}
