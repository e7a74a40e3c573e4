/*
 * Describes one episode and converts it to a UNovelChapter keyed like EpisodeData. Equality rests
 * only on drama_id and episode_id, so two items with the same pair count as equal even when their
 * title, lock or order differ.
 */
package org.dalsano.shortdrama.api.bean

import org.quavitix.app.R
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.dbv1.UNovelChapter
import java.io.Serializable
import kotlin.math.max

class EpisodeItem(var id: Int,

                  var title: String,  //剧集标题

                  var drama_id: Int,  //剧集总ID

                  var res_id: String,  //剧集视频和封面资源ID

                  var episode_id: String, //剧集详情ID

                  var lock: Int,   //剧集是否可以解锁

                  var order: Int = 0, //集数

                  var status: Int = 0,

                  var cover_url: String? = null,

                  var desc: String? = null,

                  var base64: String? = null,

                  var base64V1: String? = null,

                  var base64V2: String? = null,

                  var mp4_link: String? = "",

) : Serializable {

    var consume: Int = 1

    fun desc(): String {
        // Null and empty both give "".
        return desc.takeIf{ !it.isNullOrEmpty() } ?: ""
    }

    /**
     * Matches hashCode, which uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        //如果这两个对象是同一个对象，那这两个是相等的
        if (this === other) return true
        //获取对象的字节码进行比较，class -->字节码
        if (javaClass != other?.javaClass) return false
        //强转
        other as EpisodeItem
        //如果 drama_id 相等 并且 episode_id 相同，那就是同一个对象
        if (drama_id != other.drama_id) return false
        if (episode_id != other.episode_id) return false

        return true
    }

    /**
     * 重写 hashCode()方法
     */
    override fun hashCode(): Int {
        // Example: drama_id 5 with an episode_id whose hash is h gives 155 + h.
        var result = drama_id
        result = 31 * result + episode_id.hashCode()
        return result
    }


    fun formatTitle(): String {
        // An order below 1, such as 0 or -2, is shown as episode 1.
        return appStr(R.string.episode_title_formatter).format(max(1, order))
    }

    fun isComingSoon() = status == 1

    fun setComingSoon(isComingSoon: Boolean) {
        this.isComingSoon = isComingSoon
    }

    private var isComingSoon: Boolean = false

    fun toUNovelChapter(): UNovelChapter {
        // The book key uses the same "apidrama__" form as EpisodeData, so the chapters match that
        // record.
        val UNovelChapter = UNovelChapter("apidrama__$drama_id", episode_id, title, "", lock)
        UNovelChapter.contentType = 0
        // Example: order 3 becomes 2, and an order of 0 or less becomes 0.
        UNovelChapter.order = max(0, order - 1)   //从0开始计数
        UNovelChapter.status = status
        UNovelChapter.cover_url = cover_url
        UNovelChapter.desc =desc
        UNovelChapter.resUrl = ""
        // Null media fields are stored as empty strings, so all four keys are always present.
        UNovelChapter.other = mapOf("base64" to base64.orEmpty(), "base64V1" to base64V1.orEmpty(), "base64V2" to base64V2.orEmpty(), "mp4_link" to mp4_link.orEmpty())
        return UNovelChapter
    }
}
