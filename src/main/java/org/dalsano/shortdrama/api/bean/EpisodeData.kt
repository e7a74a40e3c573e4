/*
 * Holds the episode list of one drama and converts it into a UNovelEpisodeData record.
 */
package org.dalsano.shortdrama.api.bean

import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import java.io.Serializable

class EpisodeData(
    var data: List<EpisodeItem> = ArrayList(),
    var drama_id: Int = 0,
) : Serializable {

    fun isEmpty() = data.isEmpty()

    /**
     * Items are converted in list order. The key is "apidrama__" plus drama_id, the count is the
     * number of chapters, and the timestamp is the current time in seconds.
     */
    fun toUNovelEpisodeData(): UNovelEpisodeData? {
        data.let { list ->
            val lst = ArrayList<UNovelChapter>(list.size)
            list.forEach {
                lst.add(it.toUNovelChapter())
            }
            return UNovelEpisodeData(lst, "apidrama__$drama_id", lst.size, TimeUtil.getTimeInSeconds())
        }
    }
}
