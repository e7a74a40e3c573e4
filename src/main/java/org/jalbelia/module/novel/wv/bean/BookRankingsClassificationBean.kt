/*
 * Holds ranking data as nested lists. Each DataBean is a named group of ListBeans, and each
 * ListBean pairs a type with ItemBeans. An ItemBean carries a name, an image, an action URL and
 * ids.
 */
package org.jalbelia.module.novel.wv.bean

import java.io.Serializable

//功能：小说排行
class BookRankingsClassificationBean : Serializable {

    var code = 0
    var data: List<DataBean>? = null
    /**
     * Takes the millisecond clock at construction unless it is assigned later.
     */
    var t: Long = System.currentTimeMillis()

    class DataBean : Serializable {
        var name: String? = ""
        var list: List<ListBean>? = null

        class ListBean : Serializable {
            var item: List<ItemBean>? = null
            var type = 0

            class ItemBean : Serializable {
                var actionUrl: String? = ""
                var img: String? = ""
                var bdid: Long = 0
                var name: String? = ""
                var tagName = 0
                var type = 0
                var hotAdInfo: String = ""
                var id = 0
            }
        }
    }
}
