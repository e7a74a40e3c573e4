/*
 * Keeps a lookup table from string keys to base-and-path pairs for network endpoints, and adds a
 * fixed set of device and app query parameters to URLs. initDynamicUrlManager runs
 * loadDefaultInterfaces, which reads the interface.dat asset and parses it through GsonUtil. Only
 * after a successful parse does it fill mInterfacesBackup with a built-in table and then merge the
 * parsed entries over it. getUrl answers a key from mInterfaces first and falls back to
 * mInterfacesBackup, so the backup answers nothing until loading has run. getUrlForMoreParams does
 * not use the tables and only rewrites the string it is given. Both maps are concurrent, so
 * lookups on other threads can run while loading is still adding entries.
 */
package org.jalbelia.module.novel.wv

import android.os.Build

import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

import org.jalbelia.module.novel.wv.bean.InterfaceBean
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.appCtx
import org.dalsano.shortdrama.cache.FileHelper

import rxhttp.wrapper.utils.GsonUtil

/**
 * As a Kotlin object there is one process-wide instance, and both maps live as long as the
 * process. Nothing here ever removes an entry; each load only adds keys or overwrites existing
 * ones.
 */
object DynamicUrlManager {

    /**
     * 远端动态接口
     */
    private val mInterfaces: ConcurrentHashMap<String, InterfaceAddressBean> = ConcurrentHashMap()
    /**
     * Fallback table that getUrl consults when mInterfaces has no entry for a key. Only
     * loadDefaultInterfaces fills it: first the built-in pairs, then any entries parsed from the
     * asset, which replace built-in pairs that share a key. As a ConcurrentHashMap it rejects null
     * keys and values. A reader on another thread can see it part-way through loading, with some
     * keys present and later ones not yet put.
     */
    private val mInterfacesBackup: ConcurrentHashMap<String, InterfaceAddressBean> =
        ConcurrentHashMap()

    /**
     * Loads the endpoint table in a fixed order: the asset is read and parsed, the built-in pairs
     * are put, and the parsed data goes in last, so for a shared key the asset wins. The built-in
     * puts sit inside the block that runs on the parsed result. A missing or empty asset, or one
     * whose parse throws, therefore leaves mInterfacesBackup without even the built-in entries,
     * and getUrl then returns null for every key not in mInterfaces.
     */
    private fun loadDefaultInterfaces() {
        // Reads the whole asset through the app context; the result may be null or empty, which
        // the next check handles. Any exception thrown by this read is outside the runCatching
        // below, so it reaches initDynamicUrlManager, whose own runCatching discards it.
        val json = FileHelper.readAssetsData(appCtx, "interface.dat")
        // Early return when there is nothing to parse. The maps are left exactly as they were, so
        // a later load with an empty asset keeps entries from an earlier successful one.
        if (json.isNullOrEmpty())
            return
        // Catches any exception from parsing or from the puts below and drops it without logging,
        // since the returned Result is never examined. A failure part-way through keeps the
        // entries already put, so the table can end up partly filled.
        runCatching {
            // apply runs the block with the parsed InterfaceBean as receiver, which is how the
            // later bare data reference resolves to the bean's own property. If parsing throws, it
            // does so before any built-in pair is stored.
            GsonUtil.fromJson(json, InterfaceBean::class.java).apply {
                // The nested apply switches the receiver to the backup map, so the bare put calls
                // below store into it. Each key is a decimal string, and each value pairs a base
                // URL with a path. ConcurrentHashMap.put replaces an existing value, so repeating
                // the load rewrites the same keys with equal pairs instead of adding duplicates.
                mInterfacesBackup.apply {
                    // Most built-in entries share this one HTTPS base. From key 123 onward entries
                    // also point at several other hosts, many over plain HTTP, so a caller must
                    // use the pair stored for its key rather than assume one host.
                    put("1", InterfaceAddressBean("https://main.service.example", "/book/bookBlack/list"))
                    put("2", InterfaceAddressBean("https://main.service.example", "/book/manage"))
                    put("3", InterfaceAddressBean("https://main.service.example", "/book/manage/delete"))
                    put("4", InterfaceAddressBean("https://main.service.example", "/cx/book/recommend"))
                    put("5", InterfaceAddressBean("https://main.service.example", "/cx/share/bookinfo"))
                    // Keys are not contiguous: 6 is skipped here, and 129, 190, 205 and 214 are
                    // skipped further down. getUrl returns null for such a key unless the asset's
                    // data map or mInterfaces supplies it.
                    put("7", InterfaceAddressBean("https://main.service.example", "/cx/event"))
                    put("8", InterfaceAddressBean("https://main.service.example", "/cx/newUserIgnoreChannel"))

                    put("9", InterfaceAddressBean("https://main.service.example", "/cx/springFestival"))
                    put("10", InterfaceAddressBean("https://main.service.example", "/cx/getUserRecord"))
                    put("11", InterfaceAddressBean("https://main.service.example", "/cx/checklock"))
                    put("12", InterfaceAddressBean("https://main.service.example", "/cx/bookComment/list"))
                    put("13", InterfaceAddressBean("https://main.service.example", "/cx/bookComment/add"))
                    put("14", InterfaceAddressBean("https://main.service.example", "/cx/bookComment/thumbup"))
                    put(
                        "15",
                        InterfaceAddressBean("https://main.service.example", "/cx/bookComment/thumbup/cancel")
                    )
                    // Keys 16 and 20 differ only by the /new segment in their paths, and keys 88
                    // and 97 differ the same way for phindexys. Choosing the wrong key reaches a
                    // different route on the same base.
                    put("16", InterfaceAddressBean("https://main.service.example", "/cx/new/indexys"))
                    put("17", InterfaceAddressBean("https://main.service.example", "/cx/change/books"))
                    put("18", InterfaceAddressBean("https://main.service.example", "/cx/indexys/banner"))
                    put("19", InterfaceAddressBean("https://main.service.example", "/cx/refreshbd"))
                    put("20", InterfaceAddressBean("https://main.service.example", "/cx/indexys"))
                    put("21", InterfaceAddressBean("https://main.service.example", "/cx/exchange"))
                    put("22", InterfaceAddressBean("https://main.service.example", "/cx/morebdbooks"))
                    put("23", InterfaceAddressBean("https://main.service.example", "/cx/searchMorebdbooks"))
                    put("24", InterfaceAddressBean("https://main.service.example", "/cx/bookDetailYS"))
                    put(
                        "25",
                        InterfaceAddressBean("https://main.service.example", "/cx/searchassociationwords")
                    )
                    // Key 26 is the plain search path. Key 124 on the same base holds
                    // /cx/searchChange, and key 211 on the reader base holds
                    // /api/v1/search-center; each key is resolved on its own.
                    put("26", InterfaceAddressBean("https://main.service.example", "/cx/search"))
                    put("27", InterfaceAddressBean("https://main.service.example", "/cx/searchbooks"))
                    put("28", InterfaceAddressBean("https://main.service.example", "/cx/getAdv"))
                    put(
                        "29",
                        InterfaceAddressBean("https://main.service.example", "/cx/integral/earnList")
                    )
                    put(
                        "30",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/integral/conversionList"
                        )
                    )
                    put(
                        "31",
                        InterfaceAddressBean("https://main.service.example", "/cx/integral/subsidyList")
                    )
                    put(
                        "32",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/integral/task/pineCone/callback"
                        )
                    )
                    put(
                        "33",
                        InterfaceAddressBean("https://main.service.example", "/cx/intShop/subSidyMessage")
                    )
                    put(
                        "34",
                        InterfaceAddressBean("https://main.service.example", "/cx/intShop/inseartPresent")
                    )
                    // Keys 35 and 45 hold the same base and path, so either key resolves to an
                    // equal pair. They are stored separately, and changing one does not change the
                    // other.
                    put("35", InterfaceAddressBean("https://main.service.example", "/cx/itf/regUser"))
                    put(
                        "36",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/intShop/changeVirtualCard"
                        )
                    )
                    put(
                        "37",
                        InterfaceAddressBean("https://main.service.example", "/cx/intShop/duibaCreditAdd")
                    )
                    put(
                        "38",
                        InterfaceAddressBean("https://main.service.example", "/cx/intShop/taskSynchro")
                    )
                    put(
                        "39",
                        InterfaceAddressBean("https://main.service.example", "/cx/intShop/virtualConsume")
                    )
                    // Key 140 holds the same base and path as this key 40, as a separate entry.
                    put("40", InterfaceAddressBean("https://main.service.example", "/cx/vip/order/status"))
                    put("41", InterfaceAddressBean("https://main.service.example", "/cx/itf/lbsbd"))
                    put("42", InterfaceAddressBean("https://main.service.example", "/cx/itf/lbsbdByUid"))
                    put("43", InterfaceAddressBean("https://main.service.example", "/cx/itf/addLbsUser"))
                    put("44", InterfaceAddressBean("https://main.service.example", "/cx/itf/delLbsUser"))
                    put("45", InterfaceAddressBean("https://main.service.example", "/cx/itf/regUser"))
                    put("46", InterfaceAddressBean("https://main.service.example", "/cx/itf/mySidebar"))
                    put(
                        "47",
                        InterfaceAddressBean("https://main.service.example", "/cx/itf/regUserByHttps")
                    )
                    put(
                        "48",
                        InterfaceAddressBean("https://main.service.example", "/cx/itf/updateBirthDay")
                    )
                    put("49", InterfaceAddressBean("https://main.service.example", "/cx/itf/uploadIcon"))
                    put(
                        "50",
                        InterfaceAddressBean("https://main.service.example", "/cx/itf/uploadIconIOS")
                    )
                    put("51", InterfaceAddressBean("https://main.service.example", "/cx/itf/myRed"))
                    put(
                        "52",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/itf/checkBookIntegral"
                        )
                    )
                    put(
                        "53",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/itf/listEarnIntegral"
                        )
                    )
                    put(
                        "54",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/itf/listEarnIntegral_test"
                        )
                    )
                    put(
                        "55",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/itf/listEarnIntegralByHd"
                        )
                    )
                    put("56", InterfaceAddressBean("https://main.service.example", "/cx/itf/addIntegral"))
                    put("57", InterfaceAddressBean("https://main.service.example", "/cx/itf/addIntegral2"))
                    put("58", InterfaceAddressBean("https://main.service.example", "/cx/itf/clickAdLog"))
                    put("59", InterfaceAddressBean("https://main.service.example", "/cx/itf/delEarnData"))
                    put("60", InterfaceAddressBean("https://main.service.example", "/cx/itf/list_sdk_info"))
                    put(
                        "61",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/itf/getExChangeBookInfo"
                        )
                    )
                    put("62", InterfaceAddressBean("https://main.service.example", "/cx/itf/gtInfo"))
                    put("63", InterfaceAddressBean("https://main.service.example", "/cx/itf/taskInfo"))
                    put("64", InterfaceAddressBean("https://main.service.example", "/cx/itf/drCallBack"))
                    put(
                        "65",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/itf/getRootPathInfo"
                        )
                    )
                    put("66", InterfaceAddressBean("https://main.service.example", "/cx/itf/list_user_inte"))
                    put(
                        "67",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/itf/checkVersionUpdate"
                        )
                    )
                    put(
                        "68",
                        InterfaceAddressBean("https://main.service.example", "/cx/itf/checkVersion")
                    )
                    put("69", InterfaceAddressBean("https://main.service.example", "/cx/itf/finger"))
                    put(
                        "70",
                        InterfaceAddressBean("https://main.service.example", "/cx/itf/bookshelflist")
                    )
                    put("71", InterfaceAddressBean("https://main.service.example", "/cx/itf/getvolume"))
                    put(
                        "72",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/itf/isChapterUpdate"
                        )
                    )
                    put(
                        "73",
                        InterfaceAddressBean("https://main.service.example", "/cx/itf/shelfUpdate")
                    )
                    put(
                        "74",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/itf/packageBookInfo"
                        )
                    )
                    put(
                        "75",
                        InterfaceAddressBean("https://main.service.example", "/cx/itf/getchapter")
                    )
                    put(
                        "76",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/itf/getChapterContentByCid"
                        )
                    )
                    put(
                        "77",
                        InterfaceAddressBean("https://main.service.example", "/cx/itf/weChatPay")
                    )
                    put(
                        "78",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/itf/weChatPayCallback"
                        )
                    )
                    put(
                        "79",
                        InterfaceAddressBean("https://main.service.example", "/cx/itf/giveUserVip")
                    )
                    put(
                        "80",
                        InterfaceAddressBean("https://main.service.example", "/cx/itf/userbyinfo")
                    )
                    put(
                        "81",
                        InterfaceAddressBean("https://main.service.example", "/cx/itf/updateNickName")
                    )
                    put(
                        "82",
                        InterfaceAddressBean("https://main.service.example", "/cx/itf/addVipToCache")
                    )
                    put(
                        "83",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/itf/clearCachePattern"
                        )
                    )
                    put(
                        "84",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/itf/getChapterContentPreAndNextChapterIdByCid"
                        )
                    )
                    put(
                        "85",
                        InterfaceAddressBean("https://main.service.example", "/cx/itf/chapterRead")
                    )
                    put(
                        "86",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/itf/downloadBookDialog"
                        )
                    )
                    put(
                        "87",
                        InterfaceAddressBean("https://main.service.example", "/cx/itf/downLoadBook")
                    )
                    put(
                        "88",
                        InterfaceAddressBean("https://main.service.example", "/cx/phindexys")
                    )
                    put(
                        "89",
                        InterfaceAddressBean("https://main.service.example", "/cx/randomXmbdData")
                    )
                    put(
                        "90",
                        InterfaceAddressBean("https://main.service.example", "/cx/reading/playback")
                    )
                    put("91", InterfaceAddressBean("https://main.service.example", "/cx/reading/video"))
                    put(
                        "92",
                        InterfaceAddressBean("https://main.service.example", "/cx/popup")
                    )
                    put(
                        "93",
                        InterfaceAddressBean("https://main.service.example", "/cx/popup/giveUserVip")
                    )
                    put(
                        "94",
                        InterfaceAddressBean("https://main.service.example", "/cx/new/rankList")
                    )
                    put(
                        "95",
                        InterfaceAddressBean("https://main.service.example", "/cx/new/flindexys")
                    )
                    put(
                        "96",
                        InterfaceAddressBean("https://main.service.example", "/cx/new/catelistnew")
                    )
                    put(
                        "97",
                        InterfaceAddressBean("https://main.service.example", "/cx/new/phindexys")
                    )
                    put(
                        "98",
                        InterfaceAddressBean("https://main.service.example", "/cx/new/catelogue")
                    )
                    put(
                        "99",
                        InterfaceAddressBean("https://main.service.example", "/cx/applet/getUserInfo")
                    )
                    put(
                        "100",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/applet/vipMessage"
                        )
                    )
                    put(
                        "101",
                        InterfaceAddressBean("https://main.service.example", "/cx/applet/user")
                    )
                    put(
                        "102",
                        InterfaceAddressBean("https://main.service.example", "/cx/applet/orderInfo")
                    )
                    // Key 147 carries the same path, /cx/user/vipInfo, on a different host, so the
                    // two keys build different full URLs even though the path matches.
                    put(
                        "103",
                        InterfaceAddressBean("https://main.service.example", "/cx/user/vipInfo")
                    )
                    put(
                        "104",
                        InterfaceAddressBean("https://main.service.example", "/cx/comment/addComment")
                    )
                    put(
                        "105",
                        InterfaceAddressBean("https://main.service.example", "/cx/comment/getComments")
                    )
                    put(
                        "106",
                        InterfaceAddressBean("https://main.service.example", "/cx/user/login")
                    )
                    put(
                        "107",
                        InterfaceAddressBean("https://main.service.example", "/cx/userscore/taskStatus")
                    )
                    put(
                        "108",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/userscore/receiveTaskOrReward"
                        )
                    )
                    put(
                        "109",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/userscore/taskStatusUpdate"
                        )
                    )
                    put(
                        "110",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/userscore/updateTaskStatus"
                        )
                    )
                    put(
                        "111",
                        InterfaceAddressBean("https://main.service.example", "/cx/zb/userInfo")
                    )
                    put(
                        "112",
                        InterfaceAddressBean("https://main.service.example", "/cx/zb/updateInte")
                    )
                    // The path contains getZbAd, not the substring getAd, so getUrlForMoreParams
                    // does not add brand and manufacturer to a URL built from it.
                    put("113", InterfaceAddressBean("https://main.service.example", "/cx/zb/getZbAd"))
                    put("114", InterfaceAddressBean("https://main.service.example", "/cx/zb/livelog"))
                    put(
                        "115",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/zb/getUserListByMacImei"
                        )
                    )
                    put(
                        "116",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/user/checkNickName"
                        )
                    )
                    put(
                        "117",
                        InterfaceAddressBean("https://main.service.example", "/cx/user/updateCity")
                    )
                    put(
                        "118",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/adConfigure/getAdConfigure"
                        )
                    )
                    // A URL built from this path contains getAd, so passing it to
                    // getUrlForMoreParams also adds the brand and manufacturer parameters. The
                    // same substring test matches key 28 (/cx/getAdv), key 118
                    // (/adConfigure/getAdConfigure), key 146, key 154 (/getAds) and key 172.
                    put("119", InterfaceAddressBean("https://main.service.example", "/getAd"))
                    put("120", InterfaceAddressBean("https://main.service.example", "/pvuvreport"))
                    put(
                        "121",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/itf/loadingChapter"
                        )
                    )
                    put(
                        "122",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/cx/book/chapterNum"
                        )
                    )
                    // First entry with a base other than the main HTTPS one, and it uses plain
                    // HTTP; keys 125 to 128 share this base.
                    put(
                        "123",
                        InterfaceAddressBean(
                            "http://integral.service.example",
                            "/cx/ContendAppList"
                        )
                    )
                    put("124", InterfaceAddressBean("https://main.service.example", "/cx/searchChange"))
                    put(
                        "125",
                        InterfaceAddressBean(
                            "http://integral.service.example",
                            "/cx/insertContendAppLog"
                        )
                    )
                    put(
                        "126",
                        InterfaceAddressBean(
                            "http://integral.service.example",
                            "/cx/tasklist"
                        )
                    )
                    put(
                        "127",
                        InterfaceAddressBean(
                            "http://integral.service.example",
                            "/cx/userFinishTask"
                        )
                    )
                    put(
                        "128",
                        InterfaceAddressBean(
                            "http://integral.service.example",
                            "/cx/user/integral"
                        )
                    )
                    // Key 129 has no built-in entry, so the sequence jumps from 128 to this key.
                    // This path and the next one are each a single short segment.
                    put(
                        "130",
                        InterfaceAddressBean(
                            "http://resources.service.example",
                            "/cdn"
                        )
                    )
                    put(
                        "131",
                        InterfaceAddressBean(
                            "http://storage.service.example",
                            "/s3"
                        )
                    )
                    put(
                        "132",
                        InterfaceAddressBean("https://main.service.example", "/cx/itf/chapterReadNew")
                    )
                    put(
                        "133",
                        InterfaceAddressBean("https://main.service.example", "/cx/user/oneClickBind")
                    )
                    // Keys 134 and 135 each use a base that no other built-in entry shares.
                    put(
                        "134",
                        InterfaceAddressBean(
                            "http://event.service.example",
                            "/cx/popupInit"
                        )
                    )
                    put(
                        "135",
                        InterfaceAddressBean(
                            "http://client-boutique.service.example",
                            "/cx/indexysLikeMore"
                        )
                    )
                    // Keys 136 to 138, 142 and 208 use this bookshelf-dev base. The base is
                    // repeated in every value rather than shared, so moving that host means
                    // editing each of those pairs.
                    put(
                        "136",
                        InterfaceAddressBean(
                            "http://bookshelf-dev.service.example",
                            "/api/v1/bookshelf/getUserSyncRecord"
                        )
                    )
                    put(
                        "137",
                        InterfaceAddressBean(
                            "http://bookshelf-dev.service.example",
                            "/api/v1/bookshelf/syncUserBookshelf"
                        )
                    )
                    put(
                        "138",
                        InterfaceAddressBean(
                            "http://bookshelf-dev.service.example",
                            "/api/v1/bookshelf/getUserBookshelf"
                        )
                    )
                    // Every other built-in path starts with a slash, but this one does not.
                    // Joining base and path by plain concatenation would put H5 directly after the
                    // host with no separator.
                    put(
                        "139",
                        InterfaceAddressBean(
                            "http://h5.service.example",
                            "H5"
                        )
                    )
                    put(
                        "140",
                        InterfaceAddressBean("https://main.service.example", "/cx/vip/order/status")
                    )
                    put(
                        "141",
                        InterfaceAddressBean(
                            "http://readbook.service.example",
                            "/cx/itf/getCDNVolume"
                        )
                    )
                    put(
                        "142",
                        InterfaceAddressBean(
                            "http://bookshelf-dev.service.example",
                            "/api/v1/message/getPageList"
                        )
                    )
                    // This path already carries a query string. When the resulting URL goes
                    // through getUrlForMoreParams, the contains("?") check finds it and the added
                    // parameters start with & instead of a second ?, giving
                    // ...?project=default&cnid=...
                    put(
                        "143",
                        InterfaceAddressBean(
                            "http://analytics.service.example",
                            "/sa?project=default"
                        )
                    )
                    put(
                        "144",
                        InterfaceAddressBean(
                            "http://readbook.service.example",
                            "/cx/book/getListenState"
                        )
                    )
                    put(
                        "145",
                        InterfaceAddressBean(
                            "http://boutique.service.example",
                            "/cx/totalRankingPageResult"
                        )
                    )

                    put(
                        "146",
                        InterfaceAddressBean(
                            "http://readbook.service.example",
                            "/book/getAdHikeBook"
                        )
                    )

                    // The paycenter base appears only for this key, 147.
                    put(
                        "147",
                        InterfaceAddressBean(
                            "http://paycenter.service.example",
                            "/cx/user/vipInfo"
                        )
                    )
                    // Comment calls are split between bases: keys 148, 175 and 196 use this
                    // comment host, while keys 12 to 15 keep their bookComment paths on the main
                    // base.
                    put(
                        "148",
                        InterfaceAddressBean(
                            "http://comment.service.example",
                            "/cx/bookComment/count"
                        )
                    )
                    put(
                        "149",
                        InterfaceAddressBean(
                            "http://boutique.service.example",
                            "/userpreference/getUserPreference"
                        )
                    )


                    put(
                        "150",
                        InterfaceAddressBean(
                            "http://boutique.service.example",
                            "/userpreference/updateUserPreference"
                        )
                    )

                    put(
                        "151",
                        InterfaceAddressBean("https://main.service.example", "/cx/book/lastAndAuthorRecommend")
                    )
                    put(
                        "152",
                        InterfaceAddressBean(
                            "http://boutique.service.example",
                            "/recommand/getBookByBookId"
                        )
                    )
                    put(
                        "153",
                        InterfaceAddressBean(
                            "http://boutique.service.example",
                            "/bookVideo/getBookVideoList"
                        )
                    )
                    put(
                        "154",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/getAds"
                        )
                    )
                    // Withdrawal paths are split across hosts: keys 155 and 157 use the wallet
                    // base, while key 158, also under /cx/withdrawDeposit, uses the coin base.
                    put(
                        "155",
                        InterfaceAddressBean(
                            "http://wallet.service.example",
                            "/cx/withdrawDeposit/configList"
                        )
                    )
                    // The path ends in an .xml file name instead of a route. It is stored like the
                    // rest, and getUrl does not treat it differently.
                    put(
                        "156",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/user/bind/app_share_icon_wechat.xml"
                        )
                    )
                    put(
                        "157",
                        InterfaceAddressBean(
                            "http://wallet.service.example",
                            "/cx/withdrawDeposit/placeOrder"
                        )
                    )
                    put(
                        "158",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/cx/withdrawDeposit/historyList"
                        )
                    )
                    put(
                        "159",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/user-coin/getRecords"
                        )
                    )
                    put(
                        "160",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/user-coin/getTodayIncomeCoin"
                        )
                    )
                    put(
                        "161",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/user/finish/task"
                        )
                    )
                    put(
                        "162",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/welfare/award"
                        )
                    )
                    put(
                        "163",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/user/tasklist"
                        )
                    )
                    put(
                        "164",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/welfare/activitylist"
                        )
                    )
                    put(
                        "165",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/user-coin/getTotalCoin"
                        )
                    )
                    put(
                        "166",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/signin/getDetailsView"
                        )
                    )
                    put(
                        "167",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/signin/getHomeView"
                        )
                    )
                    put(
                        "168",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/signin/getSupplementSignView"
                        )
                    )
                    put(
                        "169",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/user-extend/getSignTip"
                        )
                    )
                    put(
                        "170",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/user-extend/setSignTip"
                        )
                    )
                    put(
                        "171",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/signin/click"
                        )
                    )

                    put(
                        "172",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/getAdViode/reward"
                        )
                    )

                    put(
                        "173",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/reward/getContinuitySignInReward"
                        )
                    )

                    put(
                        "174",
                        InterfaceAddressBean(
                            "https://main.service.example",
                            "/user/bindWechat"
                        )
                    )

                    put(
                        "175",
                        InterfaceAddressBean(
                            "http://comment.service.example",
                            "/cx/bookComment/list2"
                        )
                    )
                    put(
                        "176",
                        InterfaceAddressBean(
                            "http://booklist.service.example",
                            "/tag/getAllTags"
                        )
                    )
                    put(
                        "177",
                        InterfaceAddressBean(
                            "http://booklist.service.example",
                            "/tag/getTagBooks"
                        )
                    )
                    put(
                        "178",
                        InterfaceAddressBean(
                            "http://boutique.service.example",
                            "/cx/index/tagList"
                        )
                    )
                    put(
                        "179",
                        InterfaceAddressBean(
                            "http://boutique.service.example",
                            "/cx/index/tagContent"
                        )
                    )
                    put(
                        "180",
                        InterfaceAddressBean(
                            "http://boutique.service.example",
                            "/recommand/getRecommandBooksByBookId"
                        )
                    )
                    put(
                        "181",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/signin/todaySignIn"
                        )
                    )
                    put(
                        "182",
                        InterfaceAddressBean(
                            "http://boutique.service.example",
                            "/cx/index/flotatingWindow"
                        )
                    )
                    put(
                        "183",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/user/bookUrgeInfo"
                        )
                    )
                    put(
                        "184",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/user/urgebook"
                        )
                    )
                    put(
                        "185",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/user/drawUrgeBookAward"
                        )
                    )
                    put(
                        "186",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/api/user-coin/addCoin"
                        )
                    )
                    put(
                        "187",
                        InterfaceAddressBean(
                            "http://booklist.service.example",
                            "/api/backflow/bookList"
                        )
                    )
                    put(
                        "188",
                        InterfaceAddressBean(
                            "http://booklist.service.example",
                            "/api/bookShelf/bookList"
                        )
                    )
                    // Keys 189, 201 and 202 are the only built-in entries on the usercenter base.
                    put(
                        "189",
                        InterfaceAddressBean(
                            "http://usercenter.service.example",
                            "/api/v1/init/saveUserInfo"
                        )
                    )
                    put(
                        "191",
                        InterfaceAddressBean(
                            "http://booklist.service.example",
                            "/push/pushMsgToUser"
                        )
                    )
                    put(
                        "192",
                        InterfaceAddressBean(
                            "http://coin.service.example",
                            "/user/getUserTaskListWithGroup"
                        )
                    )
                    put(
                        "193",
                        InterfaceAddressBean(
                            "http://booklist.service.example",
                            "/topic/details"
                        )
                    )
                    put(
                        "194",
                        InterfaceAddressBean(
                            "http://booklist.service.example",
                            "/topic/giveVote"
                        )
                    )
                    put(
                        "195",
                        InterfaceAddressBean(
                            "http://booklist.service.example",
                            "/topic/getCommentList"
                        )
                    )
                    put(
                        "196",
                        InterfaceAddressBean(
                            "http://comment.service.example",
                            "/cx/bookComment/count2"
                        )
                    )
                    put(
                        "197",
                        InterfaceAddressBean(
                            "http://booklist.service.example",
                            "/topic/addComment"
                        )
                    )
                    put(
                        "198",
                        InterfaceAddressBean(
                            "http://boutique.service.example",
                            "/cx/index/getConfigList"
                        )
                    )
                    put(
                        "199",
                        InterfaceAddressBean(
                            "http://boutique.service.example",
                            "/cx/index/getConfigItems"
                        )
                    )
                    put(
                        "200",
                        InterfaceAddressBean(
                            "http://boutique.service.example",
                            "/cx/index/getMore"
                        )
                    )
                    put(
                        "201",
                        InterfaceAddressBean(
                            "http://usercenter.service.example",
                            "/api/v1/auth/getLogoutSwitch"
                        )
                    )
                    put(
                        "202",
                        InterfaceAddressBean(
                            "http://usercenter.service.example",
                            "/api/v1/auth/logout"
                        )
                    )
                    put(
                        "203",
                        InterfaceAddressBean(
                            "http://boutique.service.example",
                            "/cx/index/getShowStatus"
                        )
                    )

                    put(
                        "204",
                        InterfaceAddressBean(
                            "http://booklist.service.example",
                            "/topic/getList"
                        )
                    )
                    put(
                        "206",
                        InterfaceAddressBean(
                            "http://readbook.service.example",
                            "/audio/getAudioInfo"
                        )
                    )
                    put(
                        "207",
                        InterfaceAddressBean(
                            "http://readbook.service.example",
                            "/audio/getAudioChapterList"
                        )
                    )
                    put(
                        "208",
                        InterfaceAddressBean(
                            "http://bookshelf-dev.service.example",
                            "/api/v1/audio-bookshelf/getBookshelfStatus"
                        )
                    )
                    put(
                        "209",
                        InterfaceAddressBean(
                            "http://readbook.service.example",
                            "/audio/getAudioListenState"
                        )
                    )
                    // Key 210 is the only built-in entry on the search base.
                    put(
                        "210",
                        InterfaceAddressBean(
                            "http://search.service.example",
                            "/search/getSearchRecommandList"
                        )
                    )
                    // Keys 211, 212, 215 and 216 use this reader base. It is the only HTTPS host
                    // in the built-in table besides the main one.
                    put(
                        "211",
                        InterfaceAddressBean(
                            "https://reader.service.example",
                            "/api/v1/search-center"
                        )
                    )
                    put(
                        "212",
                        InterfaceAddressBean(
                            "https://reader.service.example",
                            "/api/v1/reader-font-family"
                        )
                    )
                    put(
                        "213",
                        InterfaceAddressBean(
                            "http://readbook.service.example",
                            "/reader-book/details"
                        )
                    )
                    put(
                        "215",
                        InterfaceAddressBean(
                            "https://reader.service.example",
                            "/api/v1/recommand/bookLastPage"
                        )
                    )
                    // Last built-in pair. 216 is the highest built-in key, so anything above it
                    // can come only from the asset data or from mInterfaces.
                    put("216", InterfaceAddressBean("https://reader.service.example", "/api/v1/recommand/chapterLastPage"))
                }
                // Merges the entries parsed from the asset over the built-in ones, replacing any
                // pair with the same key and adding new keys. When data is null nothing is merged
                // and only the built-in table remains. A null key or value in the parsed map makes
                // ConcurrentHashMap throw; the enclosing runCatching swallows that, and entries
                // copied before that point stay.
                data?.let { mInterfacesBackup.putAll(it) }
            }
        }
    }

    /**
     * 根据key获取接口地址，远端未配置时使用默认地址
     * @return InterfaceAddressBean?
     */
    fun getUrl(key: String): InterfaceAddressBean? {
        // Lookup order is mInterfaces, then mInterfacesBackup. The elvis falls through only when
        // the first map has no entry, since neither map can hold a null value. Example: key "26"
        // with nothing in mInterfaces gives the backup pair for /cx/search on the main base,
        // provided loading succeeded. A key with no built-in entry, such as "6", returns null, and
        // before loading only mInterfaces can answer. Callers must handle null.
        return mInterfaces[key] ?: mInterfacesBackup[key]
    }

    /**
     * 增加更多的参数
     * @param str String
     * @return String
     */
    fun getUrlForMoreParams(str: String): String {
        // The buffer starts with the input unchanged, and every parameter is appended after it, so
        // the input's path and any existing query keep their place. The same buffer is returned
        // after a failure, so a partial result keeps everything appended before the step that
        // threw.
        val sb = StringBuffer(str)
        // The try covers every append, including the WVUtils calls and the URLEncoder calls. A
        // throw stops the remaining parameters, but a string is still returned.
        try {
            if (str.contains("?")) {
                sb.append("&")
            } else {
                sb.append("?")
            }
            // The channel id is sent twice, as cnid here and as channelId further down, each from
            // its own WVUtils.getChannelId call.
            sb.append("cnid=")
            // Values from WVUtils go through StringBuffer.append exactly as returned, with no URL
            // encoding. Only appname, brand and manufacturer are encoded below.
            sb.append(WVUtils.getChannelId())

            sb.append("&umeng=")
            sb.append(WVUtils.getUmeng())

            // The version parameter comes from getVersion, a different call from getVerCode, which
            // fills both vercode and vcode.
            sb.append("&version=")
            sb.append(WVUtils.getVersion())

            sb.append("&vercode=")
            sb.append(WVUtils.getVerCode())

            // uid and the other parameters are appended even when the input already has parameters
            // with the same names; nothing is deduplicated.
            sb.append("&uid=")
            sb.append(WVUtils.getUid())

            sb.append("&uuid=")
            // The uuid parameter carries the getCacheUUID32 value as returned.
            sb.append(WVUtils.getCacheUUID32())

            sb.append("&packname=")
            sb.append(WVUtils.getPkgName())

            sb.append("&oscode=")
            // Appends the device's integer API level as plain digits; a device reporting API 33
            // adds oscode=33.
            sb.append(Build.VERSION.SDK_INT)

            sb.append("&other=")
            // other is always the literal a, whatever the input and the device.
            sb.append("a")

            sb.append("&vcode=")
            sb.append(WVUtils.getVerCode())

            sb.append("&channelId=")
            sb.append(WVUtils.getChannelId())
            // platform is always the literal android.
            sb.append("&platform=")
            sb.append("android")

            sb.append("&appname=")
            // Encoding this literal gives the same three letters back, since it contains only
            // ASCII letters. URLEncoder.encode with a charset name declares
            // UnsupportedEncodingException. Java matches charset names without regard to case, and
            // the surrounding catch covers the exception anyway.
            sb.append(URLEncoder.encode("cxb", "utf-8"))
            if (str.contains("getAd")) {
                sb.append("&brand=")
                // The brand is URL-encoded, so spaces become plus signs: a brand reported as "Some
                // Brand" is sent as Some+Brand.
                sb.append(URLEncoder.encode(Build.BRAND, "utf-8"))

                // The manufacturer string is encoded the same way as the brand.
                sb.append("&manufactuter=")
                sb.append(URLEncoder.encode(Build.MANUFACTURER, "utf-8"))
            }
        } catch (e: Throwable) {
            // Any throw from an append or encoding step is passed to printStackTraceOnDebug and
            // otherwise ignored. Control falls through to return the partly built string.
            e.printStackTraceOnDebug()
        }
        return sb.toString()
    }

    /**
     * Entry point for loading the tables; call it before relying on getUrl. It can be called
     * again: it re-reads the asset and overwrites existing keys, but it never clears keys loaded
     * earlier.
     */
    fun initDynamicUrlManager() {
        // This outer runCatching catches what the inner one in loadDefaultInterfaces does not
        // cover, such as an exception from reading the asset. The empty onFailure drops the error,
        // so a failed load leaves no trace here and getUrl simply finds fewer entries or none.
        runCatching {
            loadDefaultInterfaces()
        }.onFailure {
        }
    }
}
