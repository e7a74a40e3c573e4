package org.dalsano.shortdrama.db

import org.dalsano.shortdrama.dbv1.UNovel

// Getter and setter calls for the UNovel extension properties of DramaExt.kt and NovelExt.kt
// (source_drama_id, lastWatchEpisodeTitle, durChapterIndex, needUpdatedDir, hasRead, cover). Each
// one forwards to its property.

fun UNovel.getSource_drama_id(): String = source_drama_id

fun UNovel.getLastWatchEpisodeTitle(): String? = lastWatchEpisodeTitle

fun UNovel.setLastWatchEpisodeTitle(title: String?) {
    lastWatchEpisodeTitle = title
}

fun UNovel.setDurChapterIndex(index: Int) {
    durChapterIndex = index
}

fun UNovel.getHasRead(): Boolean = hasRead

fun UNovel.getCover(): String = cover

fun getNeedUpdatedDir(novel: UNovel): Boolean = novel.needUpdatedDir
