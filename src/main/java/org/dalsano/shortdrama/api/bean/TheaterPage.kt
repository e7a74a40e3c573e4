/*
 * Describes one theater board page and loads its node data from either a disk cache or the
 * network. load builds a cache key from the page id or apiCommand, the version and the page index,
 * optionally purges older cached pages, reads the cache, and calls ApiRepo only when the cache
 * cannot serve the request. Successful fetches are written back through CacheHelper. On the
 * data_path and apiCommand routes, the ignoreCache flag is cleared both here and on matching pages
 * of the app config, which is then saved.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.getGSON
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.raldeRexApp

/**
 * 剧场首页默认所有的 pageId=9
 * */
data class TheaterPage(
    // page_id,用于区别各个不同的 剧场处首页
    var pageId: Long = DEFAULT_BOARD_ID,
    var title: String? = null,
    var i8Title: I8String? = null,
    var status: Int = 0,
    var version: Long = 0,
    var icon_url: String? = "",
    // 数据类型 0=剧 1=日期
    var list_type: Int = DATATYPE_LIST,
    var data_path: String? = "",
    var webUrl: String? = "",
    // 自定义接口命令，如 privacyChannelForUser
    var apiCommand: String? = "",
    var apiParams: Map<String, String>? = mapOf(),
    var highLight: Boolean = false,
    var ignoreCache: Boolean = false
) : Serializable {

    companion object {
        /**
         * 默认的 剧场页 BoardId
         */
        const val DEFAULT_BOARD_ID: Long = 9
        const val TEST_BOARD_ID: Long = 9999999

        /**
         * 剧
         * */
        const val DATATYPE_LIST = 0

        /**
         * 按日期
         * */
        const val DATATYPE_DATE = 1
    }

    /**
     * Deletes every cached entry whose key starts with board_{pageId}_, covering all versions and
     * page indexes of this board; keys built from apiCommand start with api_ and are not matched.
     */
    fun clearCache() {
        kotlin.runCatching {
            "board_${pageId}_".also { key ->
                CacheHelper.clearCacheWithKeyPrefix(appCtx, key)
            }
        }
    }

    /**
     * A negative status marks the page as not usable; zero and above count as OK.
     */
    fun isOK(): Boolean {
        return status >= 0
    }

    fun load(
        useCache: Boolean,
        data_path: String?,
        pageIdx: Int = 1,
    ): DynamicNodeData? {
        var localData: DynamicNodeData? = null
        var apiData: DynamicNodeData? = null
        var path: String = data_path ?: ""
        // The page's own ignoreCache flag overrides the caller, so a flagged page leaves localData
        // null and always reaches a network branch.
        val useCache = !ignoreCache && useCache
        // Snapshots of the properties used to build the key and to pick the branch below.
        val pageId = this.pageId
        val version = this.version
        val apiCommand = this.apiCommand

        // Example: pageId 9, version 3, pageIdx 1 and no apiCommand give board_9_3_1; apiCommand
        // privacyChannelForUser gives api_privacyChannelForUser_3_1.
        if (path.isNullOrEmpty()) {
            "${if (apiCommand.isNullOrEmpty()) "board_" else "api_"}${if (apiCommand.isNullOrEmpty()) pageId else apiCommand}_${version}_${pageIdx}".also { path = it }
        }

        // Without cache, entries sharing the key up to its last underscore are removed, so
        // board_9_3_1 clears the prefix board_9_3; runCatching swallows the failure when the key
        // has no underscore.
        if (!useCache) runCatching {
            path.substring(0, path.lastIndexOf("_")).also {
                CacheHelper.clearCacheWithKeyPrefix(appCtx, it)
            }
        }

        if (useCache) CacheHelper.loadCacheString(appCtx, path).also {
            if (it != null) {
                localData = getGSON().fromJson(it, DynamicNodeData::class.java)
            }
        }

        ///只有存在缓存时的不会走api
        if (data_path.isNullOrEmpty() && apiCommand.isNullOrEmpty() && localData?.isOk(version) != true
            || localData == null || localData?.data.isNullOrEmpty()
        ) when {
            // Reached when the cache is missing or empty or, for a plain board page, fails isOk
            // for the current version; an explicit data_path also serves as the cache key.
            !data_path.isNullOrEmpty() -> {
                ///如果显式指定了 data_path
                apiData = ApiRepo.apiRepo.dynamicNodeList(data_path)?.data
                if (apiData != null && apiData!!.isOk(version) && !apiData!!.data.isNullOrEmpty()) {
                    ignoreCache = false
                    runCatching {
                        val appConfig = raldeRexApp.appConfig
                        val home1 = appConfig.theaterHome1?.pages?.firstOrNull { it.pageId == this.pageId }
                        val home2 = appConfig.theaterHome2?.pages?.firstOrNull { it.pageId == this.pageId }
                        if (home1 != null) home1.ignoreCache = false
                        if (home2 != null) home2.ignoreCache = false
                        if (home1 != null || home2 != null) AppConfigData.saveCache(appConfig)
                    }
                    CacheHelper.saveCacheString(
                        appCtx,
                        path,
                        getGSON().toJson(apiData),
                        60 * 60 * 48/*2d*/
                    )
                }
                return apiData
            }

            // Only privacyChannelForUser is handled: its result skips the isOk version check and
            // is cached for one hour, while any other command returns null.
            !apiCommand.isNullOrEmpty() -> {
                ///当显式定义了 api 时的处理
                when (apiCommand) {
                    "privacyChannelForUser" -> {
                        apiData = ApiRepo.apiRepo.privacyChannelForUser()?.data
                        if (apiData != null && !apiData!!.data.isNullOrEmpty()) {
                            ignoreCache = false
                            runCatching {
                                val appConfig = raldeRexApp.appConfig
                                val home1 = appConfig.theaterHome1?.pages?.firstOrNull { it.pageId == this.pageId }
                                val home2 = appConfig.theaterHome2?.pages?.firstOrNull { it.pageId == this.pageId }
                                if (home1 != null) home1.ignoreCache = false
                                if (home2 != null) home2.ignoreCache = false
                                if (home1 != null || home2 != null) AppConfigData.saveCache(
                                    appConfig
                                )
                            }
                            CacheHelper.saveCacheString(
                                appCtx,
                                path,
                                getGSON().toJson(apiData),
                                60 * 60
                            )
                        }
                        if (apiData != null) return apiData
                    }

                    else -> {

                    }
                }


                return null

            }

            else -> {
                // The default board fetch caches valid results for 48 hours, leaves ignoreCache
                // unchanged, and returns apiData even when it is invalid or null.
                apiData = ApiRepo.apiRepo.dynamicNodeList(pageId, version, pageIdx)?.data
                if (apiData != null && apiData!!.isOk(version) && !apiData!!.data.isNullOrEmpty())
                    CacheHelper.saveCacheString(
                        appCtx,
                        path,
                        getGSON().toJson(apiData),
                        60 * 60 * 48/*2d*/
                    )
                return apiData
            }
        }
        return localData
    }

}
