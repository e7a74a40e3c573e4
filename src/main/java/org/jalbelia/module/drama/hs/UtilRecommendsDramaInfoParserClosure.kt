/*
 * Maps one recommendation JSON item onto a UNovel, or returns null for a missing or non-positive
 * id. It never touches total_episodes, unlike the search and ranking parsers.
 */
package org.jalbelia.module.drama.hs

import org.jalbelia.module.Module
import org.json.JSONObject
import org.dalsano.shortdrama.dbv1.UNovel
import kotlin.random.Random

internal object UtilRecommendsDramaInfoParserClosure : (Module, JSONObject) -> UNovel? {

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
        // When total_views is missing, a separately seeded generator gives a count from 500000 to
        // 999998.
        drama.total_views = jsonObject.optInt("total_views", Random(System.currentTimeMillis()).nextInt(500000, 999999))
        drama.other = mutableMapOf()
        return drama
    }
}
