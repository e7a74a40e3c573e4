/*
 * Holds the app configuration and moves it between the local cache, bundled asset files and the
 * network, using GSON for every conversion. Cached JSON is stored under the key "app_config_v6".
 * loadCache and loadFromeAssets read that key and fall back to defaults() when parsing fails or
 * yields null. update() fetches a fresh instance through ApiRepo and writes it back under the same
 * key. Instance methods then derive values from the loaded fields: content group pages, free
 * chapter limits and whether the data is incomplete enough to need a refresh.
 */
package org.dalsano.shortdrama.api.bean

import android.net.Uri

import io.ralderex.ad.v2.AdConfigDao

import java.io.Serializable

import kotlin.math.max

import org.quavitix.app.R
import org.json.JSONObject
import org.dalsano.billing.InAppSKUItemInfo
import org.dalsano.billing.SubsSKUItemInfo
import org.dalsano.quavitix.artmoze.ArtmozeManger
import org.dalsano.quavitix.artmoze.mapper.BaseArtmozeBean
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.cache.FileHelper
import org.dalsano.shortdrama.dbv1.FavGroup
import org.dalsano.shortdrama.dbv1.GroupPageData
import org.dalsano.shortdrama.dbv1.InfoUIListItem

/**
 * 通过某个入口下载到的应用配置
 *
 */
class AppConfigData(
    var firstUserSelectPersonizeShow: Boolean = false,// 第一次需要弹出选择个性化展示的页面

    var userPropertiesConfig: UserPropertiesConfig? = null,  // 用户属性配置

    var featureCC: Boolean = false,
    var ccLanguages: List<CCLanguageItem>? = emptyList(),

    var contentGroupIds: List<Int>? = listOf(0),

    var userInfoWebUrl: String? = "",//个人中心页是否使用网页
    var payUrlH5: String? = "",

    var vipPageHelpUri: I8String? = null,
    var fbUriI8: I8String? = null,//反馈地址多语言
    var vipFreeCount: Int = 9,  //vip 用户免费解锁数量
    var vipIds: List<String>? = emptyList(),
    var shareDataConfig: ShareDataConfig? = null,  //分享信息

    var recommendsMode: Int = 1,

    var webPackVer: Long = 0L,
    var appSchemaList: List<String> = emptyList(),
    var moduleTypes: List<String> = listOf(
        "duoduo",
        "fangao",
        "fengyun",
        "dramastar",
        "shenju888",
        "apidrama",
        "hs"
    ),
    var infoUIAdItems: List<InfoUIListItem> = emptyList(),

    //隐私政策链接
    var privacy: String? = "https://app.example/h5/privacy_policy.html",
    var webUrls: Map<String, I8String> = emptyMap(),

    var dramaNoRewardAdIndex: Int = 999,
    var dramaRewardLoadDelayIncreaseDeta: Int = 15,
    var dramaRewardLoadMaxDelay: Int = 120,

    var preloadImages: List<String> = emptyList(),
    var dramaRewardsRate: Int = 101,
    var readerRewardsRate: Int = 101,

    var gpForceValidStatus: Int = 0,


    var staticsConfigTime: Long = 3600L,//统计配置时间间隔

    var dramaPlayerContinus: Boolean = false,//自动播放下集

    var adConfigV1: AdConfigDao = AdConfigDao.newDefault(),
    var minShelfUploadTime: Int = 3600,
    var updateConfig: UpdateAppConfig? = null,

    var baseCoverUrl: String? = "https://cover.example",
    var baseApiUrl: String? = "https://api.example",
    var baseS3ApiUrl: String? = "https://s3api.example",
    var s3Api: Boolean = true,


    var fbEmail: String = "feedback@mail.example",
    var fbUri: String = "",
    var fbTipMsg: I8String? = null, //反馈提示语

    var readerUri: String? = "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/openPay",
    var readerIcon: String? = "vip",

    var configUpdateTime: Int = 60 * 60 * 4,
    var defaultSelectedSKU: String = "",
    var subsList: List<SubsSKUItemInfo> = arrayListOf(),
    var inAppList: List<InAppSKUItemInfo> = arrayListOf(),

    var reviewVercode: Int = 25051208,// 审核版本

    var appHotLauncheTime:Int = 99999,//热启动时间

    var enableDetainNotification: Boolean = true,//是否启用挽留通知
    var reviewWatchEpisNum: Int = 3, //开启审核模式集数播放
    var reviewTotalWatchTime: Int = 10, //开启审核模式剧集总时长
    var reviewAppMode: Int = 0, //开启审核模式功能


    var freeEpisodeCount: Int = 0//前几集单剧免费

) : Serializable {




    //自定义模块
    var moduleV: Long = 0L

    /**
     * 审核模式
     */
    var reviewMode: Boolean = false
        get() = reviewVercode == 25051208


    // Raw JSON text for the shelf ad bean, parsed on demand by the shelfAdsBean getter below.
    private val strAdsBean: String? = null
    var shelfAdsBean: BaseArtmozeBean? = null
        get() {
            // Parses only when no bean is held yet and text exists. A parse failure leaves the
            // field null, so the next read tries to parse again.
            if (field == null && !strAdsBean.isNullOrEmpty()) {
                field = runCatching {
                    ArtmozeManger.createAramozeBean(JSONObject(strAdsBean ?: ""))
                }.getOrNull()
            }
            return field
        }


    // The home theater sections. isNeedUpdate treats theaterHome1 as required and theaterHome2 as
    // optional, and update() calls saveHot on only these two.
    var theaterHome1: TheaterHomeData? = null

    var theaterHome2: TheaterHomeData? = null
    var theaterHome3: TheaterHomeData? = null
    var wvPathVer: Long = 0
    var isEnableSearch: Boolean = true
    var forceShowAd: Boolean = true
    var wvPath: String = ""
    // Default search engines keyed by engine id. Id 1 lists the sites wv, txs and bxg, and id 0
    // lists apidrama. Each site label is keyed by a language tag. toMap turns the built mutable
    // map into a read-only copy.
    var searchConfigs: Map<Int, SearchEngineConfig> = mutableMapOf<Int, SearchEngineConfig>().apply {
        put(
            1, SearchEngineConfig(
                1, mutableListOf<SearchSite>().apply {
                    add(
                        SearchSite(
                            "wv", mapOf(
                                "zh" to "精品",
                                "zh-hk" to "精品",
                                "zh-tw" to "精品",
                                "en" to "High-Quality",
                            )
                        )
                    )
                    add(
                        SearchSite(
                            "txs", mapOf(
                                "zh" to "热文",
                                "zh-hk" to "热文",
                                "zh-tw" to "热文",
                                "en" to "Pop",
                            )
                        )
                    )
                    add(
                        SearchSite(
                            "bxg", mapOf(
                                "zh" to "辣文",
                                "zh-hk" to "辣文",
                                "zh-tw" to "辣文",
                                "en" to "辣文",
                            )
                        )
                    )
                }
            )
        )
        put(0, SearchEngineConfig(0, mutableListOf<SearchSite>().apply {
            add(
                SearchSite(
                    "apidrama", mapOf(
                        "zh" to "线路1",
                        "zh-hk" to "線路1",
                        "zh-tw" to "路線1",
                        "en" to "HighLine1",
                    )
                )
            )

        }))
    }.toMap()

    companion object {

        // Reads the cached JSON string, using an empty string when nothing is stored. Any
        // exception or null parse result, which Gson returns for empty input, makes this fall back
        // to defaults().
        fun loadCache(): AppConfigData {
            return runCatching {
                val text = CacheHelper.loadCacheString(appCtx, "app_config_v6").orEmpty()
                GSON.fromJson(text, AppConfigData::class.java)
            }.onFailure { printStackTraceOnDebug(it) }.getOrNull()
                ?: defaults()
        }

        // Parses the bundled default.json as an AppConfigBean wrapper and returns its data. A null
        // data field, or any failure while reading or parsing, gives a plain AppConfigData() with
        // its constructor defaults.
        fun defaults(): AppConfigData {
            return runCatching {
                GSON.fromJson(
                    FileHelper.readAssetsData(appCtx, "default.json"),
                    AppConfigBean::class.java
                ).data ?: AppConfigData()
            }.onFailure { printStackTraceOnDebug(it) }.getOrElse { AppConfigData() }
        }

        // Same fallback chain as loadCache, but the source is a bundled asset file named
        // "app_config_v6" rather than the cache.
        fun loadFromeAssets(): AppConfigData {
            return runCatching {
                val text = FileHelper.readAssetsData(appCtx, "app_config_v6").orEmpty()
                GSON.fromJson(text, AppConfigData::class.java)
            }.onFailure { printStackTraceOnDebug(it) }.getOrNull()
                ?: defaults()
        }


        // Returns null when the request fails or the API returns nothing, and nothing is cached in
        // either case. With throwException set to true, the failure is logged and then rethrown to
        // the caller instead of being turned into null.
        fun update(throwException: Boolean = false): AppConfigData? {
            return runCatching {
                ApiRepo.apiRepo.appConfig()?.apply {
                    // saveHot runs on both theater sections before the whole object is serialized
                    // into the cache.
                    theaterHome1?.saveHot()
                    theaterHome2?.saveHot()
                    CacheHelper.saveCacheString(
                        appCtx,
                        "app_config_v6",
                        GSON.toJson(this)
                    )
                }
            }.onFailure {
                printStackTraceOnDebug(it)
                if (throwException) {
                    throw it
                }
            }.getOrNull()
        }

        // Any failure here is discarded without being logged, unlike in the loaders.
        fun saveCache(appConfigData: AppConfigData) {
            kotlin.runCatching {
                CacheHelper.saveCacheString(
                    appCtx,
                    "app_config_v6",
                    GSON.toJson(appConfigData)
                )
            }
        }
    }

    /**
     * 内容分组ID
     */
    fun loadContentTypeGroupPage(): List<GroupPageData> {
        // A null or empty list falls back to group 0. For example, [3, 5] yields two pages,
        // created in that order.
        val groupIds = contentGroupIds.takeUnless { it.isNullOrEmpty() } ?: listOf(0)
        return groupIds.map { FavGroup.createPageData(it) }
    }


    // Returns null for every vercode.
    fun getWelcomeUri(vercode: Int): Uri? {
        return null
    }

    // Drama ids listed in vipIds are capped at 5. Other dramas get vipFreeCount, but never fewer
    // than 5. For example, with vipFreeCount 9 an unlisted id gets 9, and with vipFreeCount 2 it
    // gets 5.
    fun maxFreeChapterOrder(sourceDramaId: String): Int {
        if (!vipIds.isNullOrEmpty() && vipIds!!.contains(sourceDramaId)) {
            return 5
        } else {
            return max(5, vipFreeCount)
        }
    }


    // Returns true when the data is incomplete. That means theaterHome1 is missing or not
    // initialised, or theaterHome2 exists but is not initialised, or wvPathVer is negative while
    // wvPath is empty. A null theaterHome2 on its own does not require an update.
    fun isNeedUpdate(): Boolean {
        val th1 = theaterHome1
        val th2 = theaterHome2
        if (th1 == null || !th1.isInited()) {
            return true
        }
        if (th2 != null && !th2.isInited()) {
            return true
        }

        if (wvPathVer < 0 && wvPath.isNullOrEmpty()) {
            return true
        }
        return false
    }

}
