package org.dalsano.shortdrama.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 功能入口信息保存， 在主页中放置项目
 * @param itemType 是功能还是任务，0是功能，1是任务
 * @param openState 是否开放使用
 * @param uiFlag 显示在页面的哪个位置，0是首页，1是我的，2都显示, 默认是首页
 * @param sortFlag 显示顺序, 数值越大越靠前位置
 * @param adTxt 标题上的广告
 * @param uri 功能入口uri
 * @param title 功能名称
 * @param cover 功能图标
 * @param helpHtml  功能提示帮助
 */
@Entity(tableName = "t_labfuncs")
class FuncItem: Serializable {
    var itemType:Int = 0
    var openState:Int = 0
    var uiFlag:Int = 0

    var adTxt:String = ""
    @PrimaryKey
    var uri:String = ""
    var title:String = ""
    var cover:String = ""

    var helpHtml:String = ""
    var sortFlag:Int = 0

    /**
     * Equality and hash use only uri, the primary key, so items from different loads match by
     * entry point regardless of title, state or order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FuncItem

        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    companion object {
        /**
         * Builds a placeholder keyed by uri; itemType 1 marks a task, 0 a function, and every
         * other field keeps its default (openState 0).
         */
        fun create(uri: String, task: Boolean = false): FuncItem {
            val item = FuncItem()
            item.uri = uri
            item.itemType = if (task) 1 else 0
            return item
        }
    }
}
