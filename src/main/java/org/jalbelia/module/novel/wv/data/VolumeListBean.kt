/*
 * Parses a volume-list response body into a VolumeListBean and returns a bean only for a success
 * status.
 */
package org.jalbelia.module.novel.wv.data

import java.io.Serializable

import org.json.JSONObject

class VolumeListBean : Serializable {
    var error_code: String? = null
    var uid: Long = 0

    var code: Int = 0
    var errorMsg: String? = null
    var list: List<_Volume> = mutableListOf()

    companion object {
        fun parseJson(u_novel_id: String, str: String): VolumeListBean? {
            return runCatching {
                val ret = VolumeListBean()
                val jsonObject = JSONObject(str)
                // The status comes from "error_code" when present, else from the integer "code"; a
                // body with neither reads as code 0, so it becomes "0" and counts as success.
                val code = if (!jsonObject.isNull("error_code")) {
                    jsonObject.optString("error_code")
                } else {
                    (jsonObject.optInt("code")).toString()
                }
                ret.error_code = code
                if (code == "0") {
                    // Chapters come from "list" when present, else from "data". If both are
                    // missing, getJSONArray throws, and runCatching turns that, like malformed
                    // JSON, into null.
                    val array = if (!jsonObject.isNull("list")) {
                        jsonObject.getJSONArray("list")
                    } else {
                        jsonObject.getJSONArray("data")
                    }
                    array ?: return null
                    ret.list = JsonParser.parse(u_novel_id, array)
                    ret
                } else {
                    null
                }
            }.getOrNull()
        }
    }


}
