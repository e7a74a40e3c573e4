/*
 * Room entity for the t_privilege table with one row per privilegeId; it is Serializable so a
 * whole row can be passed along.
 */
package org.dalsano.shortdrama.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(
    tableName = "t_privilege"
)
/**
 * 权益描述
 * privilegeId权益标识
 * @param type  权益类型
 * @param title 权益标题
 */
data class AppPrivilege(
    @PrimaryKey
    val privilegeId:String,
    val title:String? = "",
    val type:Int = 0
): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppPrivilege

        // Equality and hash use only privilegeId, so rows with the same id but a different title
        // or type are equal.
        if (privilegeId != other.privilegeId) return false

        return true
    }

    override fun hashCode(): Int {
        return privilegeId.hashCode()
    }

}
