/*
 * Holds a response with a code, board flag, message, timestamp and page entries; the companion
 * builds a fixed default with one entry.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean

import java.io.Serializable
import org.dalsano.core.util.TimeUtil

class HomeCompetitiveTitleBean : Serializable {
    var code: Int = 0
    var showBoard: Boolean = true
    var t: Long = System.currentTimeMillis()
    var msg: String = ""
    /**
     * True unless code is 0 and data has at least one entry; code 0 with an empty list still
     * counts as empty.
     */
    val isEmpty: Boolean
        get() = !(code == 0 && data.isNotEmpty())
    val data: MutableList<DataDTO> = ArrayList()

    class DataDTO : Serializable {
        var resPath: String = "" // "home_shortdrama":短剧
        var pageTitle: String = ""
        var t: Long = 0
    }

    companion object {
        fun homeData(): HomeCompetitiveTitleBean {
            val homeCompetitiveTitleBean = HomeCompetitiveTitleBean()
            homeCompetitiveTitleBean.code = 0
            homeCompetitiveTitleBean.showBoard = true
            homeCompetitiveTitleBean.msg = "操作成功"

            val data = homeCompetitiveTitleBean.data
            val dataDTO = DataDTO()
            dataDTO.resPath = "home_shortdrama"

            data.add(dataDTO)

            // Replaces the System.currentTimeMillis default of t with TimeUtil.getTimeInSeconds().
            homeCompetitiveTitleBean.t = TimeUtil.getTimeInSeconds()
            return homeCompetitiveTitleBean
        }
    }
}
