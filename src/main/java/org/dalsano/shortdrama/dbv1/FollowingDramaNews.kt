/*
 * Room entity for t_dramas_news, keyed by newsId, that pairs each row with a universalId string.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

// 有更新的预约的drama
@Entity(tableName ="t_dramas_news")
class FollowingDramaNews : Serializable{
    @PrimaryKey
    var newsId: Int = 0
    var universalId: String = ""
}
