/*
 * Wraps EpisodeResourceDao so rows are decoded with load() after reading and packed with save()
 * before insertion.
 */
package org.dalsano.shortdrama.dbv1

object EpisodeContentHelpler {
    fun dramaResource(drama_id: String, episode_id: String): EpisodeContentCache? {
        // drama_id is matched against the novel_id column.
        return appDbV1.episodeResourceDao.dramaResource(drama_id, episode_id)?.also {
            it.loaded = false
            it.load()
        }
    }

    fun insert(vararg caches: EpisodeContentCache) {
        caches.forEach {
            it.save()
        }
        appDbV1.episodeResourceDao.insert(*caches)
    }
}
