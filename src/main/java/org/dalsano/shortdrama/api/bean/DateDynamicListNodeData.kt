/*
 * Holds one date's dynamic list page: raw JSON node strings, the date id in seconds, a data path
 * and an optional next path. data() turns it into display beans. It heads the list with a date
 * title widget, then appends a bean for each JSON entry that ArtmozeManger can build.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.ArtmozeManger
import org.dalsano.quavitix.artmoze.mapper.ArtmozeNodeTypes
import org.dalsano.quavitix.artmoze.mapper.BaseArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.WidgetTitle_ArtmozeBean
import org.dalsano.core.util.DateFormatUtil

class DateDynamicListNodeData(
    var data: List<String> = emptyList(),
    var dateId: Long,
    var dataPath: String,
    var nextPath: String? = null,
) :
    Serializable {
    fun data(): Pair<List<BaseArtmozeBean>, Long> {
        val datas = ArrayList<BaseArtmozeBean>()
        // The title bean is added before its fields are set, but it is the same instance, so the
        // list still sees the values.
        WidgetTitle_ArtmozeBean(null).run {
            datas += this
            iconUrl = "res://recommends"
            // dateId is treated as seconds and scaled to milliseconds for formatting.
            title = DateFormatUtil.formatChineseShort(dateId * 1000)
        }

        // runCatching skips malformed JSON or a throwing factory call without stopping the loop.
        data.forEachIndexed { index, item ->
            runCatching {
                val ob = JSONObject(item)
                // A missing type reads as -1, and only types above bean_none are built; a null
                // factory result is skipped.
                if (ob.optInt("type", -1) > ArtmozeNodeTypes.bean_none) {
                    ArtmozeManger.createAramozeBean(ob)?.apply {
                        datas += this
                    }
                }
            }
        }
        // For example, two valid entries yield three beans with the title, paired with dateId.
        return datas to dateId
    }
}
