/*
 * Holds one novel's chapter list with its expected total and update time, and converts it to and
 * from JSON through the shared GSON instance.
 */
package org.dalsano.shortdrama.dbv1

import java.io.Serializable
import org.dalsano.core.extension.GSON

/**剧集数据，可与 JSON 互转*/
class UNovelEpisodeData(
    var data: List<UNovelChapter> = listOf(),
    var novel_id: String,
    var total: Int,
    var updateTime: Long
): Serializable{

    /** 是否没有剧集数据*/
    var isEmpty = false
        get() = data.isEmpty()

    /** 数据非空且条数与 total 一致*/
    var isOK = false
        get() {
            // For example, total 10 with 10 chapters gives true, while total 10 with 9 chapters or
            // an empty list gives false.
            return !isEmpty && total == data.size
        }

    fun toJson():String{
        return GSON.toJson(this)
    }

    companion object{
        /**
         * Any parse error is caught, so bad JSON yields null instead of throwing.
         */
        fun fromJson(strJson:String): UNovelEpisodeData?{
            return runCatching {
                GSON.fromJson(strJson, UNovelEpisodeData::class.java)
            }.getOrNull()
        }
    }
}
