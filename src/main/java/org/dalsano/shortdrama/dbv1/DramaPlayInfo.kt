/*
 * Stores per-drama playback and reward progress as a Room row keyed by drama_id, and passes it
 * between Android components as a Parcelable through the hand-written Parceler in the companion.
 * create(String) builds a row stamped with the current account's user id. The Parceler writes
 * every field and reads them back in the same order, so adding or moving a field means changing
 * write and create(Parcel) together. onDramaPlayerRewardSuccess changes the reward counters in
 * place; persisting them is left to DramaPlayInfoDao.insert, which replaces any row with the same
 * drama_id.
 */
package org.dalsano.shortdrama.dbv1

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import org.dalsano.core.app.AccountManagerService
import org.dalsano.shortdrama.raldeRexApp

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
    /**
     * Chapter numbering starts at 1, not 0.
     */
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

    companion object : Parceler<DramaPlayInfo> {
        fun create(drama_id: String): DramaPlayInfo {
            val rc = DramaPlayInfo()
            rc.drama_id = drama_id
            rc.uid = AccountManagerService.currentUserID
            return rc
        }

        /**
         * Booleans go out as 1 or 0, and the map and both sets go through writeSerializable; the
         * sequence must match create(Parcel) field for field, or every later value is read into
         * the wrong property.
         */
        override fun DramaPlayInfo.write(parcel: Parcel, flags: Int) {
            parcel.writeLong(lastTime)
            parcel.writeString(drama_id)
            parcel.writeString(uid)
            parcel.writeInt(playCount)
            parcel.writeInt(if (logread) 1 else 0)
            parcel.writeInt(playChapterIndex)
            parcel.writeInt(rewardSuccess)
            parcel.writeInt(dramaRewardLoadDelay)
            parcel.writeSerializable(serialRewardsInfo)
            parcel.writeInt(if (logWatch5) 1 else 0)
            parcel.writeInt(if (logWatch15) 1 else 0)
            parcel.writeInt(if (logFullWatch) 1 else 0)
            parcel.writeSerializable(hasWatchedIds)
            parcel.writeSerializable(hasRateUpsIds)
            parcel.writeInt(unlockTickets)
            parcel.writeInt(firstOfferCnt)
            parcel.writeInt(if (firstMinWatchedOfferUnlocked) 1 else 0)
            parcel.writeInt(openPay)
            parcel.writeInt(openPayClicked)
            parcel.writeInt(openPayInfo)
        }

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun create(parcel: Parcel): DramaPlayInfo {
            val rc = DramaPlayInfo()
            rc.lastTime = parcel.readLong()
            rc.drama_id = parcel.readString() ?: ""
            rc.uid = parcel.readString() ?: ""
            rc.playCount = parcel.readInt()
            rc.logread = parcel.readInt() != 0
            rc.playChapterIndex = parcel.readInt()
            rc.rewardSuccess = parcel.readInt()
            rc.dramaRewardLoadDelay = parcel.readInt()
            // A null or wrongly typed value falls back to an empty collection instead of throwing.
            rc.serialRewardsInfo = (parcel.readSerializable() as? HashMap<String, Int>) ?: hashMapOf()
            rc.logWatch5 = parcel.readInt() != 0
            rc.logWatch15 = parcel.readInt() != 0
            rc.logFullWatch = parcel.readInt() != 0
            rc.hasWatchedIds = (parcel.readSerializable() as? LinkedHashSet<Int>) ?: linkedSetOf()
            rc.hasRateUpsIds = (parcel.readSerializable() as? LinkedHashSet<Int>) ?: linkedSetOf()
            rc.unlockTickets = parcel.readInt()
            rc.firstOfferCnt = parcel.readInt()
            rc.firstMinWatchedOfferUnlocked = parcel.readInt() != 0
            rc.openPay = parcel.readInt()
            rc.openPayClicked = parcel.readInt()
            rc.openPayInfo = parcel.readInt()
            return rc
        }
    }

    fun onDramaPlayerRewardSuccess() {
        rewardSuccess += 1
        // 每次奖励成功后增加加载延迟，直到配置的上限
        if (dramaRewardLoadDelay < raldeRexApp.appConfig.dramaRewardLoadMaxDelay) {
            dramaRewardLoadDelay += raldeRexApp.appConfig.dramaRewardLoadDelayIncreaseDeta
        }
    }
}
