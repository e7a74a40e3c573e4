/*
 * Room entity for t_userinfo_listItem that stores its I8String fields through
 * Converters.I8StringConverters. An item can show while it is under its click limit and inside its
 * time window. onClicked clears the red dot and counts one click.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.io.Serializable
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.bean.I8String

@Entity(tableName ="t_userinfo_listItem")
@TypeConverters(value = [Converters.I8StringConverters::class])
class InfoUIListItem: Serializable{
    @PrimaryKey
    var id: String = ""
    var orderId: Long = 0
    var uri: String = ""
    var title: I8String = I8String("")
    var desc: I8String? = I8String("")
    var redDot: String? = "" //小红点
    var icon: I8String = I8String("")
    var clicked: Int = 0 //点击次数
    var maxClickLimit: Int = 9999999 //最多可以点击的次数

    var startTime: Long = 0
    var endTime: Long = 0

    var animType: Int = -1

    /**
     * Compares against current UTC seconds, and a bound of 0 or less means that side has no limit.
     * For example, with startTime 0, endTime 100 and clicked 0, it returns true at 50 but false at
     * 100.
     */
    fun canShow(): Boolean {
        val nowSecs = TimeUtil.getUTCTimeInSeconds()
        if (clicked < maxClickLimit){
            if ((startTime<nowSecs || startTime<=0) && (endTime>nowSecs || endTime<=0)){
                return true
            }
        }
        return false
    }
    /**
     * Changes only this object in memory. Saving the change needs InfoUIListItemDao.update.
     */
    fun onClicked(){
        this.redDot = ""//点击后红点就没了
        clicked +=1
    }

}
