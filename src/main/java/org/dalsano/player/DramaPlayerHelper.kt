/*
 * Keeps the playback state of the drama that is open and queues recommendation feedback events.
 * Init loads or builds the DramaPlayInfo record, the chapter, rating and pay methods change that
 * record in memory, and save writes it back, or writes the shared placeholder record when none is
 * loaded. The log methods build GorseFeedback entries keyed by the current user id and append them
 * to a bounded, locked queue, which feedbacks exposes and removeFeedbacks trims. With no drama
 * loaded, most methods do nothing or return a default.
 */
package org.dalsano.player

import androidx.lifecycle.MutableLiveData
import java.util.Collections
import java.util.LinkedList
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.bean.GorseFeedback
import org.dalsano.shortdrama.dbv1.DramaPlayInfo
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.getAppDbV1

object DramaPlayerHelper {
    fun clear() {
        // Locking on the list matches addFeedback and removeFeedbacks, so the clear cannot
        // interleave with their multi-step edits.
        synchronized(_feedbacks) {
            _feedbacks.clear()
        }
        dramaPlayInfo = null
    }

    /**
     * Null until Init and again after clear; per-drama methods return early or return a default
     * while it is null.
     */
    private var dramaPlayInfo: DramaPlayInfo? = null
    /**
     * LinkedList makes dropping the oldest entry cheap. The wrapper covers single calls, while
     * compound edits lock on the list itself.
     */
    private val _feedbacks = Collections.synchronizedList(LinkedList<GorseFeedback>())

    const val firstOfferCnt = 0

    /**
     * Fallback record under the fixed id "dump_drama_id". On first use it is read from the
     * database, or inserted if absent, on whichever thread touches it first.
     */
    private val dumpDramaPlayerInfo: DramaPlayInfo by lazy {
        getAppDbV1().playInfoDao.data("dump_drama_id") ?: let {
            DramaPlayInfo().apply {
                drama_id = "dump_drama_id"
                getAppDbV1().playInfoDao.insert(this)
            }
        }
    }

    var freeEpisodeCountLive = MutableLiveData<Int>()

    /**
     * Replaces any loaded drama without saving it, so call save first if those changes must
     * persist. A new record gets lastTime set to now in UTC seconds.
     */
    fun Init(dramaId: String) {
        dramaPlayInfo = getAppDbV1().playInfoDao.data(dramaId)
        dramaPlayInfo = dramaPlayInfo ?: DramaPlayInfo.create(dramaId).also {
            it.lastTime = TimeUtil.UTCTimeInSeconds
        }
    }

    fun unlockEveryUnLockOffer() {
        (dramaPlayInfo ?: return)
            .firstMinWatchedOfferUnlocked = true
    }

    fun onDramaFullWatched(sourceDramaId: String) {
        logGorseFullWatch(sourceDramaId)
    }

    /**
     * Ratings are kept per chapter order, not per chapter object.
     */
    fun hasRateUps(novelChapter: UNovelChapter): Boolean {
        return (dramaPlayInfo ?: return false)
            .hasRateUpsIds.contains(novelChapter.order)
    }

    // 检查已经看的连剧
    fun hasContinusWatched(novelChapter: UNovelChapter): Boolean {
        // Example: for order 3 this is true if orders 0, 1 and 2 are watched, or if only 1 and 2
        // are. For order 0 or 1 a range is empty, so the result is true.
        val playinfo = dramaPlayInfo ?: return false
        val cno = novelChapter.order
        if ((0 until cno).all {
                playinfo.hasWatchedIds.contains(it)
            }) {
            // 0 ~ cno 都已经被观看
            return true
        }
        if ((1 until cno).all {
                playinfo.hasWatchedIds.contains(it)
            }) {
            // 1 ~ cno 都已经被观看
            return true
        }
        return false
    }

    /**
     * Toggles the rating: an order already rated up is removed and queues "ratedown", otherwise it
     * is added and queues "rateup". With no source id, the set still changes but no event is
     * queued.
     */
    fun updateRateUps(source_drama_id: String?, novelChapter: UNovelChapter) {
        val cno = novelChapter.order
        val playInfo = dramaPlayInfo ?: return

        // 处理rateup 的情况
        if (playInfo.hasRateUpsIds.contains(cno)) {
            // 从点赞中移除
            playInfo.hasRateUpsIds.remove(cno)
            // 点踩讲剧

            if (!source_drama_id.isNullOrEmpty())
                logGorseRateDown(source_drama_id)
        } else {
            playInfo.hasRateUpsIds.add(cno)
            // 点赞讲剧
            if (!source_drama_id.isNullOrEmpty())
                logGorseRateUp(source_drama_id)
        }
    }

    fun logGorseFullWatch(sourceDramaId: String) {
        val uid = AccountManagerService.CURRENT_USER()._id
        // Ids of zero or below queue nothing; a positive id forms the "shortdrama-<uid>" user key.
        if (uid <= 0L) return
        val playInfo = dramaPlayInfo ?: return

        // The flag makes this fire at most once per record, and it persists only when save runs.
        if (playInfo.logFullWatch) {
            return
        } else {
            playInfo.logFullWatch = true
        }

        GorseFeedback(
            "fullwatch",
            sourceDramaId,
            "shortdrama-$uid"
        ).let(::addFeedback)
    }

    /**
     * Unlike the watch events, this needs no loaded drama and is not deduplicated, so each call
     * queues one event.
     */
    fun logGorseGotoVIP(sourceDramaId: String) {
        val uid = AccountManagerService.CURRENT_USER()._id
        if (uid <= 0L) return

        GorseFeedback("gotopay", sourceDramaId, "shortdrama-$uid").let(::addFeedback)
    }

    fun logGorseGotoVIPDetial(sourceDramaId: String) {
        val uid = AccountManagerService.CURRENT_USER()._id
        if (uid <= 0L) return

        GorseFeedback("openvipdetail", sourceDramaId, "shortdrama-$uid").let(::addFeedback)
    }

    fun logGorseRateUp(sourceDramaId: String) {
        val uid = AccountManagerService.CURRENT_USER()._id
        if (uid <= 0L) return

        GorseFeedback("rateup", sourceDramaId, "shortdrama-$uid").let(::addFeedback)
    }

    fun logGorseRateDown(sourceDramaId: String) {
        val uid = AccountManagerService.CURRENT_USER()._id
        if (uid <= 0L) return

        GorseFeedback("ratedown", sourceDramaId, "shortdrama-$uid").let(::addFeedback)
    }

    fun logGorseWatch5(sourceDramaId: String) {
        val uid = AccountManagerService.CURRENT_USER()._id
        if (uid <= 0L) return

        val playInfo = dramaPlayInfo ?: return
        // The flag is set but not checked here; onChapterPlaySuccess tests it before calling.
        playInfo.logWatch5 = true

        GorseFeedback(
            "watchingmore5",
            sourceDramaId,
            "shortdrama-$uid"
        ).let {
            addFeedback(it)
        }
    }

    fun logGorseWatch15(sourceDramaId: String) {
        val uid = AccountManagerService.CURRENT_USER()._id
        if (uid <= 0L) return
        val playInfo = dramaPlayInfo ?: return
        playInfo.logWatch15 = true

        GorseFeedback(
            "watchingmore15",
            sourceDramaId,
            "shortdrama-$uid"
        ).let {
            addFeedback(it)
        }
    }

    /**
     * Watched status is added only by onChapterPlaySuccess, not here.
     */
    fun onChapterPlayStarted(chapter: UNovelChapter) {
        val playInfo = dramaPlayInfo ?: return
        playInfo.playChapterIndex = chapter.order
        playInfo.lastTime = TimeUtil.UTCTimeInSeconds
        playInfo.playCount++
    }

    /**
     * Queues at most one milestone per call, and the 15 check wins. Example: order 14 with 12
     * watched entries and logWatch15 unset queues only "watchingmore15". When the user id is not
     * positive, the flag stays unset, so the milestone is retried later.
     */
    fun onChapterPlaySuccess(sourceDramaId: String?, chapter: UNovelChapter) {
        val playInfo = dramaPlayInfo ?: return
        playInfo.hasWatchedIds.add(chapter.order)
        if (!sourceDramaId.isNullOrEmpty()) {
            if (!playInfo.logWatch15 && chapter.order >= 14
                && playInfo.hasWatchedIds.size >= 12
            ) {
                logGorseWatch15(sourceDramaId)
            } else if (!playInfo.logWatch5 && chapter.order >= 5
                && playInfo.hasWatchedIds.size >= 3
            ) {
                logGorseWatch5(sourceDramaId)
            }
        }
    }

    fun onDramaPlayerRewardSuccess() {
        dramaPlayInfo?.also {
            it.onDramaPlayerRewardSuccess()
        }
    }

    /**
     * This is the only path by which in-memory changes reach the database.
     */
    fun save() {
        getAppDbV1().playInfoDao.insert(dramaPlayInfo ?: dumpDramaPlayerInfo)
    }

    fun showPayView() {
        (dramaPlayInfo ?: dumpDramaPlayerInfo).also {
            it.openPay++
        }
    }

    fun showPayInfoView() {
        (dramaPlayInfo ?: dumpDramaPlayerInfo).also {
            it.openPayInfo++
        }
    }

    fun clickPayInfo() {
        (dramaPlayInfo ?: dumpDramaPlayerInfo).also {
            it.openPayClicked++
        }
    }

    fun logGorseDramaFirstWatched(sourceDramaId: String) {
        val uid = AccountManagerService.CURRENT_USER()._id
        if (uid <= 0L) return
        val playInfo = dramaPlayInfo ?: return

        // Same once-per-record rule as full watch. Calls that lack a positive user id or a loaded
        // drama return before setting the flag, so they do not use it up.
        if (playInfo.logread) {
            return
        } else {
            playInfo.logread = true
        }

        GorseFeedback(
            "read",
            sourceDramaId,
            "shortdrama-$uid"
        ).let(::addFeedback)
    }

    fun hasSerialRewards(novelChapter: UNovelChapter): Int {
        return 0
    }

    fun unlockSerialOffer(novelChapter: UNovelChapter) {
    }

    fun removeFeedbacks(feedbacks: List<GorseFeedback>) {
        synchronized(_feedbacks) {
            // Entries are matched by equality, under the list lock so removal cannot interleave
            // with addFeedback trimming.
            _feedbacks.removeAll(feedbacks.toSet())
        }
    }

    /**
     * This is the live list, not a copy. Iterate while holding its lock, or copy it first, since
     * other threads add and remove under that lock.
     */
    val feedbacks: List<GorseFeedback> get() = _feedbacks

    val firstOfferUnlocked: Boolean
        get() {
            return (dramaPlayInfo ?: return false)
                .firstMinWatchedOfferUnlocked
        }

    val dramaRewardLoadDelay: Int
        get() {
            // Defaults to 15 when no drama is loaded.
            return (dramaPlayInfo ?: return 15)
                .dramaRewardLoadDelay
        }

    private const val MAX_FEEDBACK_SIZE = 500


    fun addFeedback(feedback: GorseFeedback) {
        synchronized(_feedbacks) {
            // Drops the oldest entries first: with 500 queued, one is removed before the append,
            // so the size stays at 500.
            while (_feedbacks.size >= MAX_FEEDBACK_SIZE) {
                _feedbacks.removeFirstOrNull()
            }
            _feedbacks.add(feedback)
        }
    }

    // 是否需要展示奖励广告
    fun canLoadDramaReward(freeCount: Int): Boolean {
        // True only when the user is neither final VIP, checked first, nor VIP.
        val vip = AccountManagerService.isVIP
        if (AccountManagerService.isFinalVIP) return false

        return !vip
    }


    fun isBlockedWithNonContinus(chapter: UNovelChapter): Boolean {
        if (dramaPlayInfo == null) return false
        chapter.vip
        return false
    }


    fun hasWatched(novelChapter: UNovelChapter): Boolean {
        return (dramaPlayInfo ?: return false)
            .hasWatchedIds.contains(novelChapter.order)
    }

}
