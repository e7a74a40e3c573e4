/*
 * Maps one ranking JSON item onto a UNovel, or returns null when id is not positive. Besides
 * title, author, cover and description, it sets score, views and favourites, inventing each one
 * the item lacks, and derives completion from a text label.
 */
package org.jalbelia.module.drama.hs

import org.jalbelia.module.Module
import org.json.JSONObject
import org.dalsano.shortdrama.dbv1.UNovel
import kotlin.random.Random

internal object UtilRankingsDramaInfoParserClosure : (Module, JSONObject) -> UNovel? {

    override fun invoke(module: Module, jsonObject: JSONObject): UNovel? {
        val drama by lazy { UNovel() }
        val dramaId = jsonObject.optInt("id", -1)
        if (dramaId <= 0) {
            return null
        }

        drama.contentType = 0
        drama.id = "${module.prex}__${dramaId}"
        // One generator serves the score, views and favourites fallbacks, so they draw successive
        // values from the same seed.
        val ran = Random(System.currentTimeMillis())
        drama.title = jsonObject.optString("name", "")
        drama.author = jsonObject.optString("author", "")
        drama.cover_url = jsonObject.optString("thumb", "") ?: ""
        drama.introduction = jsonObject.optString("description", "").replace("-", "")
        drama.score = jsonObject.optString("score", "9.${ran.nextInt(1, 10)}")
        drama.total_episodes = jsonObject.optInt("total", -1)
        drama.total_views = jsonObject.optInt("total_views", ran.nextInt(500000, 999999))
        drama.total_favors = jsonObject.optInt("total_favors", ran.nextInt(20000, 49999))
        // Completion depends on an exact match of the finish_txt label, not on a numeric code, so
        // any other or missing text gives 0.
        drama.iscompleted = if (jsonObject.optString("finish_txt", "") == "完結") 1 else 0
        drama.other = mutableMapOf()
        return drama
    }
}
