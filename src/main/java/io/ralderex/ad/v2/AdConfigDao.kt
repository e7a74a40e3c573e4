/*
 * Holds ad settings: reward, banner, interstitial and native unit docs, on/off flags, numeric
 * levels and skip times, most of them filled with defaults in init. Reward docs get a unit from a
 * string resource, the reward type "diamonds", an amount and a showRate, and banner docs get
 * collapsible "bottom". Callers get a filled instance from the constructor or from newDefault, and
 * the mutable fields let later code overwrite any default. Java deserialization of this
 * Serializable class does not run its init, so a deserialized copy takes its values from the
 * stream.
 */
package io.ralderex.ad.v2

import java.io.Serializable
import org.quavitix.app.R
import org.dalsano.core.extension.appStr

class AdConfigDao : Serializable {
    /**
     * init does not touch loadAppReward or readBannerPosFlag, so they stay false and 0.
     */
    var loadAppReward: Boolean = false
    var readBannerPosFlag: Int = 0
    /**
     * These docs are nullable even though init sets every one of them, so code that reads them
     * after a reassignment or a deserialization still needs null checks.
     */
    var readReward: RewardConfigDoc? = null
    var readInterReward: RewardConfigDoc? = null
    var appInterReward: RewardConfigDoc? = null
    var appReward: RewardConfigDoc? = null
    var dramaInterReward: RewardConfigDoc? = null
    var dramaReward: RewardConfigDoc? = null

    var listBannerDoc: BannerConfigDoc? = null
    var readBannerDoc: BannerConfigDoc? = null
    var audioPlayerBannerDoc: BannerConfigDoc? = null
    var dramaBannerDoc: BannerConfigDoc? = null

    var readInterAdDoc: InterAdDoc? = null
    var readNativeAdDoc: NativeAdDoc? = null

    /**
     * These three Ints start at 0 here and are set to 100 in init.
     */
    var readInter = 0
    var readEndMidAd = 0
    var readInMidAd = 0

    var readBanner: Boolean = false
    var detailBanner: Boolean = false
    var searchBanner: Boolean = false
    var commonListBanner: Boolean = false
    var audioPlayerBanner: Boolean = false
    var dramaBanner: Boolean = false

    var dramaEndInterAd: Int = 0
    var dramaInterAdDoc: InterAdDoc? = null
    var dramaNativeAdDoc: InterAdDoc? = null

    var readInMidAdSkipTime = 0
    var readEndMidAdSkipTime = 0
    var dramaEndMidAdSkipTime = 0

    init {
        // The six reward docs differ only in unit, amount and showRate: appInterReward pays 2 and
        // the rest pay 1, and the three inter rewards get showRate 100 while the plain ones get 0.
        this.readReward = RewardConfigDoc().also {
            it.adUnit = appStr(R.string.reward_read_v2)
            it.amount = 1
            it.rewardType = "diamonds"
            it.showRate = 0
        }
        this.readInterReward = RewardConfigDoc().also {
            it.adUnit = appStr(R.string.read_full_reward)
            it.amount = 1
            it.rewardType = "diamonds"
            it.showRate = 100
        }
        this.appInterReward = RewardConfigDoc().also {
            it.adUnit = appStr(R.string.app_inter_reward)
            it.amount = 2
            it.rewardType = "diamonds"
            it.showRate = 100
        }
        this.appReward = RewardConfigDoc().also {
            it.adUnit = appStr(R.string.app_reward)
            it.amount = 1
            it.rewardType = "diamonds"
            it.showRate = 0
        }

        this.dramaInterReward = RewardConfigDoc().also {
            it.adUnit = appStr(R.string.drama_inter_reward)
            it.amount = 1
            it.rewardType = "diamonds"
            it.showRate = 100
        }
        this.dramaReward = RewardConfigDoc().also {
            it.adUnit = appStr(R.string.drama_reward)
            it.amount = 1
            it.rewardType = "diamonds"
            it.showRate = 0
        }

        // All four banner docs share collapsible "bottom" and differ only in their ad unit.
        this.listBannerDoc = BannerConfigDoc().apply {
            this.adUnit = appStr(R.string.banner_main_v3)
            this.collapsible = "bottom"
        }
        this.readBannerDoc = BannerConfigDoc().apply {
            this.adUnit = appStr(R.string.banner_read_v2)
            this.collapsible = "bottom"
        }
        this.audioPlayerBannerDoc = BannerConfigDoc().apply {
            this.adUnit = appStr(R.string.audio_player_banner)
            this.collapsible = "bottom"
        }
        this.dramaBannerDoc = BannerConfigDoc().apply {
            this.adUnit = appStr(R.string.drama_banner)
            this.collapsible = "bottom"
        }

        this.readInterAdDoc = InterAdDoc().apply {
            this.adUnit = appStr(R.string.inter_read_v2)
        }
        this.readNativeAdDoc = NativeAdDoc().apply {
            this.adUnit = appStr(R.string.feed_big_read_v2)
        }

        // Kotlin runs the property initializers above before this init block, so these assignments
        // replace the 0 and false declared with each field.
        this.readInter = 100
        this.readEndMidAd = 100
        this.readInMidAd = 100
        this.readBanner = true
        this.detailBanner = true
        this.searchBanner = true
        this.commonListBanner = true
        this.audioPlayerBanner = true
        this.dramaBanner = true

        this.dramaEndInterAd = 100
        this.dramaInterAdDoc = InterAdDoc().apply {
            this.adUnit = appStr(R.string.drama_inter)
        }
        this.dramaNativeAdDoc = InterAdDoc().apply {
            this.adUnit = appStr(R.string.drama_native)
        }

        // Each placement gets its own skip time: 5 for reading mid ads, 10 for reading end ads,
        // and 15 for drama end ads.
        this.readInMidAdSkipTime = 5
        this.readEndMidAdSkipTime = 10
        this.dramaEndMidAdSkipTime = 15
    }

    companion object {
        @JvmStatic
        fun newDefault(): AdConfigDao = AdConfigDao()
    }
}
