/*
 * Describes a VIP purchase offer for the player: its expiry countdown, a top-push title and image,
 * and a list of SKUs. It can turn itself into a CountDownEvent, or into a MiscData row that holds
 * its GSON JSON under its id. toCountDownData returns null unless the flag is nonzero, the offer
 * exists and is not offline, the expiry is positive, the title is non-empty and the user is not a
 * final VIP. Equality and hashing use only id. defaults() builds a fallback config with two SKUs.
 */
package org.dalsano.player

import java.io.Serializable
import org.quavitix.app.R
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.bean.CountDownExpiredDateConfig
import org.dalsano.shortdrama.api.bean.I8String
import org.dalsano.shortdrama.api.bean.SimpleSKUInfo
import org.dalsano.shortdrama.dbv1.MiscData
import org.dalsano.shortdrama.dbv1.MiscItem
import org.dalsano.shortdrama.toppush.CountDownEvent

class PlayerVIPOfferConfig: MiscItem, Serializable{

    /**
     * Renaming this getter keeps it from clashing on the JVM with the getter of Id, which would
     * also be getId.
     */
    @get:JvmName("idValue")
    var id = "player_dialog_config_v1"
    override val Id: String
        get() = id

    fun toCountDownData(): CountDownEvent? {
        if(topCountDownFlag == 0) return null
        val offer = offerExpired
        if(offer == null || offer.isOffline(15L)) return null
        // start() runs only after the offer passes the offline check, and before expiredTime() is
        // read.
        offer.start()

        val endTime = offer.expiredTime()
        // A zero or negative end time gives no event.
        if(endTime <= 0)  return null

        val finalTitle = topCountDownAdTitle?.data() ?: return null
        if(AccountManagerService.isFinalVIP || !getShowOfferCountDownTimer() || finalTitle.isEmpty()) return  null

        val finalDeepLink = "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/openPayV1?tsource=countdownpush"

        val cc = CountDownEvent()
        // With the default id this is "vipconfig_player_dialog_config_v1", and the group id is the
        // same string.
        cc.id = "vipconfig_${id}"
        cc.groupId = cc.id
        cc.title = finalTitle
        // A missing image becomes an empty string rather than null.
        cc.adImage = adImage?.data() ?: ""
        cc.adImageDim = adImageDim?:""
        cc.endTime = endTime
        cc.btnTxt = appStr(R.string.ad_get_now)
        cc.uri = finalDeepLink
        cc.filterType = 2
        cc.lastTime = 0
        return cc
    }

    var version: Long = 0
    var offerExpired: CountDownExpiredDateConfig? = null
    var adImage: I8String? = null

    /**
     * 额外对倒计时广告开启flag
     */
    var topCountDownFlag = 1 //0不显示 1显示
    /**
     * True only when offerExpired is set and isOffline(15L) is false.
     */
    fun getShowOfferCountDownTimer(): Boolean{
        val offer = offerExpired
        return offer != null && !offer.isOffline(15L)
    }

    /**
     * 顶部推的专属标题
     */
    var topCountDownAdTitle: I8String? = I8String("打折啦")

    var adImageDim: String? = "0.2f"


    /**
     * Set here only by defaults(); GSON can also fill this private field reflectively when it
     * builds the object from JSON.
     */
    private var skuInfos: List<SimpleSKUInfo> = mutableListOf()
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        // An exact class match is required, so a subclass instance is never equal.
        if(other?.javaClass != PlayerVIPOfferConfig::class.java) return false
        other as PlayerVIPOfferConfig
        return id == other.id
    }
    override fun hashCode(): Int {
        return id.hashCode()
    }
    fun avaliableSKUs(): List<SimpleSKUInfo> {
        // Keeps SKUs with no expiry, plus expiring ones whose showCountDownTimer is true.
        return skuInfos.filter { it.expired == null || it.showCountDownTimer }
    }

    /**
     * False when no SKU passes the filter, including when the list is empty.
     */
    fun hasData() = avaliableSKUs().isNotEmpty()
    /**
     * A null offerExpired counts as OK; isOffline() is the exact negation.
     */
    fun isOK(): Boolean {
        return !(offerExpired?.isOffline(15L)?: false)
    }
    fun isOffline(): Boolean{
        return offerExpired?.isOffline(15L)?: false
    }

    override fun toMiscData(): MiscData {
        val ret = MiscData()
        ret.Id = id
        // GSON serializes the whole object, private skuInfos included.
        ret.data = GSON.toJson(this)
        return ret
    }
    companion object{
        val DEFAULT = "shortdrama_offer_default"

        /**
         * Both SKUs share colors, button text and the 10000 value; only the SKU id and texts
         * differ.
         */
        fun defaults(): PlayerVIPOfferConfig{
            val sku1 = SimpleSKUInfo(
                "inapp_gold_vip_30",
                0,
                "", "",
                I8String("黃金會員(30天)"),
                I8String("黃金會員(30天)<br/>黃金會員(30天)黃金會員(30天)"),
                "#000000",
                "#F6CB86",
                I8String("解锁优惠"),
                10000,
                I8String(""),
                I8String(""),
                0,
                I8String("打折啦"),
                null, null, null, null)
            val sku2 = SimpleSKUInfo(
                "inapp_super_vip_99",
                0,
                "", "",
                I8String("黃金會員（终身）"),
                I8String("终身會員(终身)<br/>黃金會員(终身)黃金會員(终身)"),
                "#000000",
                "#F6CB86",
                I8String("解锁优惠"),
                10000,
                I8String(""),
                I8String(""),
                0,
                I8String("打折啦"),
                null, null, null, null)
            val config = PlayerVIPOfferConfig()
            config.version = 1
            config.id = DEFAULT
            config.skuInfos = listOf(sku1, sku2)
            return config
        }
    }
}
