/*
 * Room entity and parcelable model for a favourites group. Three negative ids are reserved for
 * built-in views, and user groups use other ids.
 */
package org.dalsano.shortdrama.db

import android.content.Context
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Entity(tableName = "drama_groups")
@Parcelize
data class DramaGroup(
    @PrimaryKey val groupId: Long = IdAll,
    var groupName: String,
    var order: Int = 0,
    var show: Boolean = true
) :Parcelable,Serializable{


    /**
     * Built-in ids get fixed labels regardless of groupName.
     */
    fun getManageName(context: Context): String {
        return when(groupId){
            IdAll -> "全部"
            IdEnd -> "完结"
            IdNotEnd -> "连载"
            else -> groupName
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is DramaGroup && other.groupId == groupId && other.groupName == groupName
                && other.order == order && other.show == show
    }

    //只按分组 id 计算
    override fun hashCode(): Int {
        // Equality compares all fields but the hash uses only groupId. This stays consistent
        // because equal groups always share an id.
        return groupId.hashCode()
    }

    companion object {

        /**
         * 内置分组 id：全部、完结、连载
         */
        const val IdAll = -1L
        const val IdEnd = -2L
        const val IdNotEnd = -3L
    }
}
