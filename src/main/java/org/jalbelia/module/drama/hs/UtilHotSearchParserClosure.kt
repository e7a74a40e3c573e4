/*
 * Builds a hot-search suggestion from a JSON item. The name serves as both displayed texts, and a
 * player deep link carries the same prex__id form that the drama parsers use as record ids.
 */
package org.jalbelia.module.drama.hs

import org.jalbelia.module.Module
import org.quavitix.app.R
import org.json.JSONObject
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.bean.SearchAds
import java.net.URLEncoder

internal object UtilHotSearchParserClosure : (Module, JSONObject) -> SearchAds? {
    override fun invoke(module: Module, jsonObject: JSONObject): SearchAds? {
        val dramaId = jsonObject.optInt("video_id", -1)
        val dramaName = jsonObject.optString("name", "")
        // A missing, zero or negative video_id, or a null or empty name, gives null.
        return if (dramaId > 0 && dramaName?.isNotEmpty() == true) {
            // Deep link into the app's player for this drama
            SearchAds(dramaName, dramaName, "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/player?universalId=${URLEncoder.encode("${module.prex}__${dramaId}")}")
        } else {
            null
        }
    }
}
