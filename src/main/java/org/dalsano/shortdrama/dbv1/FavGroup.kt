/*
 * Defines a Room entity for a row of t_reader_groups that can also be passed as a Parcelable or
 * Serializable. Its companion object maps the fixed ids 0, 1 and 2 to a GroupPageData whose title
 * comes from a string resource.
 */
package org.dalsano.shortdrama.dbv1

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import org.quavitix.app.R
import org.dalsano.core.extension.appStr

@Parcelize
@Entity(tableName ="t_reader_groups")
data class FavGroup (
    @PrimaryKey
    val groupId: Int = 0,
    var groupName: String,
    var order: Int = 0,
    var show: Boolean = true
) : Parcelable, Serializable {

    /**
     * Equality compares all four fields, but hashCode uses only groupId. Equal objects always
     * share a groupId, so they also share a hash.
     */
    override fun equals(other: Any?): Boolean {
        return other is FavGroup && other.groupId == groupId && other.groupName == groupName
                && other.order == order && other.show == show
    }

    override fun hashCode(): Int {
        return groupId
    }

    companion object {
        const val IdDrama = 0
        const val IdNovel = 1
        const val IdAudio = 2

        /**
         * Any id other than IdNovel or IdAudio falls back to the drama title but keeps the id it
         * was given. For example, createPageData(7) gives the drama title with groupId 7.
         */
        fun createPageData(id: Int): GroupPageData {
            return when(id) {
                IdNovel -> GroupPageData(appStr(R.string.app_tab_title_novel), id)
                IdAudio -> GroupPageData(appStr(R.string.app_tab_title_audio), id)
                else -> GroupPageData(appStr(R.string.app_tab_title_drama), id)
            }
        }
    }
}
