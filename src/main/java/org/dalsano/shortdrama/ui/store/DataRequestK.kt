package org.dalsano.shortdrama.ui.store

/**
 * One theater page request: the board id, the explicit data path (empty for the board's own
 * pages) and the 1-based page index; useCache false reloads from the server.
 */
data class DataRequestK(
    val useCache: Boolean,
    val pageId: Long,
    val dataPath: String,
    val pageIdx: Int = 1
)
