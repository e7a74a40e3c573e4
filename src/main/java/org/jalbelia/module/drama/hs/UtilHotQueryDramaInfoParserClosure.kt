/*
 * Maps one hot-query JSON item onto a new UNovel, or returns null unless video_id is positive.
 * Text fields fall back to empty strings, and the id joins the module's prex to the number, so
 * prefix P and id 42 give P__42.
 */
package org.jalbelia.module.drama.hs

import org.jalbelia.module.Module
import org.json.JSONObject
import org.dalsano.shortdrama.dbv1.UNovel
import kotlin.random.Random

internal object UtilHotQueryDramaInfoParserClosure : (Module, JSONObject) -> UNovel? {

    override fun invoke(module: Module, jsonObject: JSONObject): UNovel? {
        val drama by lazy { UNovel() }
        val dramaId = jsonObject.optInt("video_id", -1)
        if (dramaId <= 0) {
            return null
        }

        drama.contentType = 0
        drama.id = "${module.prex}__${dramaId}"
        drama.title = jsonObject.optString("video_name", "")
        drama.cover_url = jsonObject.optString("thumb", "") ?: ""
        drama.introduction = jsonObject.optString("description", "").replace("-", "")
        // With no score in the item, nextInt(1, 10) yields 1 to 9, so the fallback text runs from
        // 9.1 to 9.9.
        drama.score = jsonObject.optString("score", "9.${Random(System.currentTimeMillis()).nextInt(1, 10)}")
        drama.total_episodes = jsonObject.optInt("total", -1)
        // Only a finish value of exactly 2 marks the drama completed, and a missing finish reads
        // as 0.
        drama.iscompleted = if (jsonObject.optInt("finish", 0) == 2) 1 else 0
        drama.author = jsonObject.optString("author", "")
        drama.other = mutableMapOf()
        return drama
    }
}
