/*
 * Builds, per book, the set of "novel#" keys for chapters whose file name is among the cached
 * episode files; the caller runs this on IO.
 */
package org.dalsano.shortdrama.reader.ui.cache

import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.UNovelCacheHelp

internal suspend fun collectCacheSizes(
    books: List<UNovel>,
    sizes: LinkedHashMap<String, HashSet<String>>
) {
    for (book in books) {
        val tempSet = HashSet<String>()
        val cache = UNovelCacheHelp.getCachedEpisodeFiles(book)
        appDbV1.chapterDao.getChapterList(book.id).forEach {
            if (cache.contains(it.fileName)) {
                tempSet.add("novel#" + it.novel_id + "__" + it.episode_id + "__" + it.order)
            }
        }
        // Books with nothing cached still get an empty set, so saveContent events can add to it
        // later.
        sizes[book.id] = tempSet
    }
}
