/*
 * Holds a list of hot labels under one id and builds each label from a JSON object through the
 * companion parser.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean

import java.io.Serializable
import org.json.JSONObject

class BoardHotLabelInfo : Serializable {
    var id = 0
    var tags: MutableList<LabelInfo> = ArrayList()

    class LabelInfo : Serializable {
        var id = 0
        var name: String = ""
        var hot = 0
        var pindaoId: String = ""
        var actionUrl: String? = null
    }

    companion object {
        /**
         * Reads each field through JsonHelper; a null name or pindaoId becomes an empty string,
         * while a null actionUrl stays null.
         */
        fun parseLabelInfo(optJSONObject: JSONObject): LabelInfo {
            val labelInfo = LabelInfo()
            labelInfo.id = JsonHelper.optInt(optJSONObject, "id")
            labelInfo.name = JsonHelper.optString(optJSONObject, "name") ?: ""
            labelInfo.hot = JsonHelper.optInt(optJSONObject, "hot")
            labelInfo.pindaoId = JsonHelper.optString(optJSONObject, "pindaoId") ?: ""
            labelInfo.actionUrl = JsonHelper.optString(optJSONObject, "actionUrl")
            return labelInfo
        }
    }
}
