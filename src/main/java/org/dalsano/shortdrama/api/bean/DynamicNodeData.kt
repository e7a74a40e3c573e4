/*
 * Parses a page of raw JSON node strings into display beans, and can regroup them by date with a
 * title row before each date group. The version is compared through isOk so that callers can tell
 * which load a page belongs to. next, pageId and nextPath carry paging details alongside the data.
 */
package org.dalsano.shortdrama.api.bean

import org.json.JSONObject
import org.dalsano.quavitix.artmoze.ArtmozeManger
import org.dalsano.quavitix.artmoze.mapper.ArtmozeNodeTypes
import org.dalsano.quavitix.artmoze.mapper.BaseArtmozeBean
import org.dalsano.quavitix.artmoze.mapper.WidgetTitle_ArtmozeBean
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.util.DateFormatUtil
import org.dalsano.core.util.TimeUtil
import java.io.Serializable

class DynamicNodeData(var data: List<String> = listOf(),
                      var num: Int = 0,
                      var version: Long,
                      var next: Int = 0,
                      var pageId: Int = 0,
                      var nextPath: String? = null,
) : Serializable {

    /**
     * True only when the stored version equals ver exactly.
     */
    fun isOk(ver: Long) = this.version == ver

    /**
     * Returns the beans and the dateId of the last date title inserted, or 0 when no title was
     * added. A string is skipped if it fails to parse, if its type is not above bean_none, or if
     * the factory returns null for it.
     */
    fun data(isDatePageMode: Boolean, baseDateId: Long, icon_url: String? = "res://recommends"): Pair<List<BaseArtmozeBean>, Long> {
        val arraylist = ArrayList<BaseArtmozeBean>()
        var res = 0L
        data.forEach {
            try {
                val JSON = JSONObject(it)
                if (JSON.optInt("type", -1) > ArtmozeNodeTypes.bean_none) {
                    val artmozeBean = ArtmozeManger.createAramozeBean(JSON)
                    if (artmozeBean != null) arraylist.add(artmozeBean)

                }
            } catch (th: Throwable) {
                // A bad entry is logged and skipped, so one malformed string does not drop the
                // rest of the page.
                th.printStackTraceOnDebug()
            }
        }
        if (isDatePageMode) {
            //按日期分组，从新到旧排列，每组前插入日期标题（与 baseDateId 相同的日期不插入）
            val groups = arraylist.groupBy { it.dateId }
            val sorted = ArrayList<BaseArtmozeBean>()
            for (dateId in groups.keys.sortedDescending()) {
                val items = groups[dateId]
                if (!items.isNullOrEmpty()) {
                    // A title is left out only when baseDateId is nonzero and equal to this
                    // group's date. With baseDateId 0, every group gets a title. Because keys run
                    // in descending order, res ends as the oldest dateId that got a title.
                    if (dateId != baseDateId || baseDateId == 0L) {
                        val titleBean = WidgetTitle_ArtmozeBean(null)
                        titleBean.iconUrl = icon_url
                        // dateId goes through TimeUtil.localTimeInSeconds and is multiplied by
                        // 1000 to get milliseconds before formatting.
                        titleBean.title = DateFormatUtil.formatChineseShort(TimeUtil.localTimeInSeconds(dateId) * 1000)
                        sorted.add(titleBean)
                        res = dateId
                    }
                    sorted.addAll(items)
                }
            }
            // The flat list is replaced in place by the grouped order, so the returned list holds
            // the titles as well.
            arraylist.clear()
            arraylist.addAll(sorted)
        }
        return Pair(arraylist, res)
    }
}
