/*
 * Maps one must-look JSON item onto a UNovel, or returns null when id is missing or not positive.
 * A missing score or total_views is filled from a single time-seeded generator, and a missing
 * total becomes -1 episodes.
 */
package org.jalbelia.module.drama.hs

import org.jalbelia.module.Module
import org.json.JSONObject
import org.dalsano.shortdrama.dbv1.UNovel
import kotlin.random.Random

internal object UtilMustLookDramaInfoParserClosure : (Module, JSONObject) -> UNovel? {

    override fun invoke(module: Module, jsonObject: JSONObject): UNovel? {

        val drama by lazy { UNovel() }
        val dramaId = jsonObject.optInt("id", -1)
        if (dramaId <= 0) {
            return null
        }

        drama.contentType = 0
        drama.id = "${module.prex}__${dramaId}"
        val ran = Random(System.currentTimeMillis())
        drama.title = jsonObject.optString("name", "")
        drama.cover_url = jsonObject.optString("thumb", "") ?: ""
        // Every hyphen is removed from the description, wherever it appears.
        drama.introduction = jsonObject.optString("description", "").replace("-", "")
        drama.score = jsonObject.optString("score", "9.${ran.nextInt(1, 10)}")
        drama.total_episodes = jsonObject.optInt("total", -1)
        // The fallback comes from nextInt(50000, 99999), so it lies between 50000 and 99998.
        drama.total_views = jsonObject.optInt("total_views", ran.nextInt(50000, 99999))
        drama.other = mutableMapOf()
        return drama
    }
}
