/*
 * Maps one search-result JSON item onto a UNovel, or returns null for a missing or non-positive
 * id. Title, cover and description fall back to empty strings, and the id takes the prex__id form
 * that the player deep link also uses.
 */
package org.jalbelia.module.drama.hs

import org.jalbelia.module.Module
import org.json.JSONObject
import org.dalsano.shortdrama.dbv1.UNovel
import kotlin.random.Random

internal object UtilSearchDramaInfoParserClosure : (Module, JSONObject) -> UNovel? {

    override fun invoke(module: Module, jsonObject: JSONObject): UNovel? {
        val drama by lazy { UNovel() }
        val dramaId = jsonObject.optInt("id", -1)
        if (dramaId <= 0) {
            return null
        }

        drama.contentType = 0
        drama.id = "${module.prex}__${dramaId}"
        drama.title = jsonObject.optString("name", "")
        drama.cover_url = jsonObject.optString("thumb", "") ?: ""
        drama.introduction = jsonObject.optString("description", "").replace("-", "")
        drama.score = jsonObject.optString("score", "9.${Random(System.currentTimeMillis()).nextInt(1, 10)}")
        // Without a total, the episode count becomes -1, not 0.
        drama.total_episodes = jsonObject.optInt("total", -1)
        // The fallback view count uses its own time-seeded generator and lies between 500000 and
        // 999998.
        drama.total_views = jsonObject.optInt("total_views", Random(System.currentTimeMillis()).nextInt(500000, 999999))
        drama.other = mutableMapOf()
        return drama
    }
}
