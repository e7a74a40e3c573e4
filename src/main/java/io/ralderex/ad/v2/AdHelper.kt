/*
 * Decides whether each ad slot should show and runs a timed ad-free period. The isShow checks read
 * adConfigV1 from the app config: banner slots use a plain flag, while interstitial and mid-page
 * slots roll a fresh random number on every call, so two calls in a row can disagree. startHideAd
 * posts to hideAd, records an end time and starts a five-second poll on the main looper that stops
 * once that time passes. Chapter moves and a shown interstitial update counters held in this
 * singleton, and onDestroy cancels any poll still queued.
 */
package io.ralderex.ad.v2

import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import kotlin.random.Random
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.extension.mainLooper
import org.dalsano.shortdrama.raldeRexApp
import org.dalsano.shortdrama.reader.ui.ReadBookActivity

 object AdHelper {
    private var forceRemoveADEndTimestamp: Long = 0//强制去除广告结束的时间戳
    private val hideAd = MutableLiveData<Boolean>() //通知广告显示或隐藏
    private var forceRemoveAd = false//强制去除广告
    private var readJumpChapterCount: Int = 0//跳转到下一章的次数
    private var readInMidAdSkipTime: Int = 0//在中部广告外部跳过时间,控制频率
    private var readEndMidAdSkipTime: Int = 0//在结尾广告外部跳过时间,控制频率
    private var isShowReadInterAd: Boolean = false//临时控制阅读页插屏广告展示
    private var isShowCommonListAd: Boolean = false//临时控制公共list banner广告展示
    private var isShowSearchBannerAd: Boolean = false//临时控制搜索 banner广告展示
    private var isShowDetilBannerAd: Boolean = false//临时控制详情页 banner广告展示
    private var isShowReadBannerAd: Boolean = false//临时控制阅读页 banner广告展示
    private var interAdJumpChapterCount = 0//距上次插屏广告以来跳转章节的次数
    private var startReadTime: Long = System.currentTimeMillis()
    private var isShowReadInMidAd = false//是否控制阅读内页广告展示
    private var isShowReadEndMidAd = false;//是否控制阅读内页结尾广告展示
    private var isShowDramaBanner = false;//是否控制剧集Drama广告展示
    private var isReadMidAdShowFlag = false//阅读页内部中部广告是否已经展示了
    /**
     * Seeded from the nanosecond clock, and shared by every percentage check below.
     */
    var r: Random = Random(System.nanoTime());    //随机数生成器

    /**
     * When true, every isShow check passes regardless of config.
     */
    val ShowTestAD = false


    /**
     * Runs on the main looper, so the state it reads and writes is touched on the main thread.
     */
    private val handler = object : Handler(mainLooper) {
        override fun handleMessage(msg: Message) {
            // Clears anything else queued first, so at most one poll chain stays pending.
            removeCallbacksAndMessages(null)
            if (forceRemoveAd) {
                if (System.currentTimeMillis() >= forceRemoveADEndTimestamp) {
                    forceRemoveAd = false
                    forceRemoveADEndTimestamp = 0
                    //VIP的情况下，也会隐藏所有的广告
                    if (!AccountManagerService.isHideAD)
                        hideAd.postValue(true)
                    else
                        hideAd.postValue(false)
                } else {//如果还在去除广告的时间段就继续循环
                    // Re-arms the five-second poll, so the end of the ad-free period is noticed up
                    // to five seconds late.
                    sendEmptyMessageDelayed(1, 5000)
                }
            }
        }
    }

    /**
     * nextInt(100) gives 0 to 99, so a readInter of 30 passes for draws 0 to 29, about 30% of
     * calls; 0 never passes and 100 or more always passes.
     */
    fun isShowReadInterAd(): Boolean {
        return ShowTestAD || r.nextInt(100) < raldeRexApp.appConfig.adConfigV1.readInter
    }

    fun isShowCommonListAd(): Boolean {
        return ShowTestAD || raldeRexApp.appConfig.adConfigV1.commonListBanner
    }

    fun isShowReadBannerAd(): Boolean {
        return ShowTestAD || raldeRexApp.appConfig.adConfigV1.readBanner
    }

    fun isShowDetilBannerAd(): Boolean {
        return ShowTestAD || raldeRexApp.appConfig.adConfigV1.detailBanner
    }

    fun isShowDramaBanner(): Boolean {
        return ShowTestAD || raldeRexApp.appConfig.adConfigV1.dramaBanner
    }

    fun isShowSearchBannerAd(): Boolean {
        return ShowTestAD || raldeRexApp.appConfig.adConfigV1.searchBanner
    }

    fun isShowAudioPlayerBannerAd(): Boolean {
        return ShowTestAD || raldeRexApp.appConfig.adConfigV1.audioPlayerBanner
    }

    fun isShowReadInMidAd(): Boolean {
        return ShowTestAD || r.nextInt(100) < raldeRexApp.appConfig.adConfigV1.readInMidAd
    }

    fun isShowReadEndMidAd(): Boolean {
        return ShowTestAD || r.nextInt(100) < raldeRexApp.appConfig.adConfigV1.readEndMidAd
    }

    fun setShowReadInterAd(b: Boolean) {
        isShowReadInterAd = b

    }

    /**
     * Hands out the LiveData itself; values posted with postValue reach observers on the main
     * thread.
     */
    fun getHideAd(): MutableLiveData<Boolean> {
        return hideAd
    }

    fun setShowCommonListAd(isShowCommonListAd: Boolean) {
        this.isShowCommonListAd = isShowCommonListAd
    }

    fun setShowSearchBannerAd(isShowSearchBannerAd: Boolean) {
        this.isShowSearchBannerAd = isShowSearchBannerAd
    }

    fun setShowDetilBannerAd(isShowDetilBannerAd: Boolean) {
        this.isShowDetilBannerAd = isShowDetilBannerAd
    }

    fun setShowReadBannerAd(isShowReadBannerAd: Boolean) {
        this.isShowReadBannerAd = isShowReadBannerAd
    }

    fun setShowReadInMidAd(b: Boolean) {
        isShowReadInMidAd = b
    }

    fun setShowReadEndMidAd(b: Boolean) {
        isShowReadEndMidAd = b
    }

    fun setShowDramaBanner(b: Boolean) {
        isShowDramaBanner = b
    }

    /**
     * 显示插屏广告，如果显示成功,就return true
     */
    fun showReadInterAd(readActivity: ReadBookActivity): Boolean {
        if (readActivity.showInterAD()) {
            reset()
            interAdJumpChapterCount = 0
            startReadTime = System.currentTimeMillis()
            return true

        }
        return false
    }

    /**
     * Unlike nextChapter, this does not count toward readJumpChapterCount.
     */
    fun preChapter() {
        interAdJumpChapterCount++

        isReadMidAdShowFlag = false

    }

    /**
     * Clears the mid-ad flag, so the next chapter may show its own mid ad.
     */
    fun nextChapter() {
        interAdJumpChapterCount++
        readJumpChapterCount++

        isReadMidAdShowFlag = false

    }

    /**
     * Restarts the interstitial interval: chapter count back to zero and the reading clock
     * restarted.
     */
    fun reset() {
        isReadMidAdShowFlag = false
        interAdJumpChapterCount = 0
        startReadTime = System.currentTimeMillis()
    }


    /**
     * Stops the polling chain; the ad-free fields keep their values.
     */
    fun onDestroy() {
        handler.removeCallbacksAndMessages(null)

    }

    /**
     * min is in minutes, for example 10 gives an end time 600,000 ms from now.
     */
    fun startHideAd(min: Int) {//多强制关n分钟
        hideAd.postValue(true)//通知广告出现和隐藏
        forceRemoveAd = true
        forceRemoveADEndTimestamp = System.currentTimeMillis() + (min * 60 * 1000)
        // Dropping any earlier chain means a repeat call restarts polling from the new end time.
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessageDelayed(1, 5000)
    }

    /**
     * True during a forced ad-free period or when the account service reports ads hidden.
     */
    fun isForceHideAd(): Boolean {
        return forceRemoveAd || AccountManagerService.isHideAD;//如果是vip也是隐藏广告
    }

    fun getReadEndMidAdSkipTime(): Int {
        return raldeRexApp.appConfig.adConfigV1.readEndMidAdSkipTime

    }

    fun setReadEndMidAdSkipTime(readEndMidAdSkipTime: Int) {
        this.readEndMidAdSkipTime = readEndMidAdSkipTime

    }

    fun getReadInMidAdSkipTime(): Int {
        return raldeRexApp.appConfig.adConfigV1.readInMidAdSkipTime
    }

    fun setReadInMidAdSkipTime(readInMidAdSkipTime: Int) {
        this.readInMidAdSkipTime = readInMidAdSkipTime

    }

}
