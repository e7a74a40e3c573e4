package org.dalsano.shortdrama.dbv1

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import kotlinx.parcelize.Parcelize
import org.dalsano.core.app.AccountManagerService
import org.dalsano.shortdrama.raldeRexApp

/**
 * One row per drama, keyed by drama_id alone. uid records who created the row but is not part of
 * the key.
 */
@Parcelize
@Entity(tableName = "t_drama_playinfo")
@TypeConverters(Converters.StringIntHashMapConverters::class, Converters.LinkedHashSetConverters::class)
class DramaPlayInfo : Parcelable {
    var lastTime: Long = 0
    @PrimaryKey
    var drama_id: String = ""
    var uid: String = ""
    var playCount = 0
    var logread = false
    var playChapterIndex = 1
    var rewardSuccess = 0
    var dramaRewardLoadDelay = 0
    var serialRewardsInfo: HashMap<String, Int> = hashMapOf()
    var logWatch5 = false
    var logWatch15 = false
    var logFullWatch = false
    var hasWatchedIds: LinkedHashSet<Int> = linkedSetOf()
    var hasRateUpsIds: LinkedHashSet<Int> = linkedSetOf()
    var unlockTickets: Int = 0
    var firstOfferCnt = 0
    var firstMinWatchedOfferUnlocked = false
    var openPay: Int = 0
    var openPayClicked: Int = 0
    var openPayInfo: Int = 0

    companion object {
        /**
         * Sets only the id and the current user. Every counter and flag keeps its default.
         */
        fun create(drama_id: String): DramaPlayInfo {
            val rc = DramaPlayInfo()
            rc.drama_id = drama_id
            rc.uid = AccountManagerService.currentUserID
            return rc
        }
    }

    /**
     * Each call counts one reward. The delay grows while it is below the maximum, so it can end
     * one step past the cap: with max 10 and step 4 it goes 0, 4, 8, 12.
     */
    fun onDramaPlayerRewardSuccess() {
        rewardSuccess += 1
        // 每次奖励成功后增加加载延迟，直到配置的上限
        if (dramaRewardLoadDelay < raldeRexApp.appConfig.dramaRewardLoadMaxDelay) {
            dramaRewardLoadDelay += raldeRexApp.appConfig.dramaRewardLoadDelayIncreaseDeta
        }
    }
}
