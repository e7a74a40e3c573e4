package org.dalsano.shortdrama.ui.home.competitive.search

/**
 * A recommended search word. type: 0 keyword, 1 book, 2 author, 3 board, 4 category; the
 * adapters map it to their recommend click types.
 */
class RecommendWord {
    var text: String? = null
    var type = 0
}
