/*
 * Fetches short-drama details, episode lists, playback content, recommendations and search results
 * from two remote services, turns the responses into the app's UNovel and episode types, and
 * caches some of them in appDbV1. For detail, episode and search-recommend lookups, the lazy s3Api
 * flag chooses between resService and service. Each network call runs inside runCatching. A
 * non-2xx HTTP code goes to ApiHandler.checkHttpCode and a failed business code goes to
 * ApiHandler.checkCode, so most methods fall through to null when nothing usable came back. Drama
 * ids carry an "apidrama__" prefix, which is stripped before ids are sent.
 */
package org.jalbelia.module.drama

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.jalbelia.module.moduleTypes
import org.jalbelia.outsea.core.Booster
import org.dalsano.core.app.exception.AuthFailedException
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.GSON
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.XUtil
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.api.ApiHandler
import org.dalsano.shortdrama.api.AppService
import org.dalsano.shortdrama.api.ResService
import org.dalsano.shortdrama.api.bean.DynamicNodeListBean
import org.dalsano.shortdrama.api.bean.URecommendsDramaListBean
import org.dalsano.shortdrama.db.source_drama_id
import org.dalsano.shortdrama.db.toLocalEpisodeResource
import org.dalsano.shortdrama.dbv1.EpisodeContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import org.dalsano.shortdrama.dbv1.appDbV1
import org.dalsano.shortdrama.reader.UNovelCacheHelp

/**
 * Holds no mutable state of its own. The two service clients and the s3Api flag come from lazy
 * closures and are created on first access.
 */
class ApiDramaApiRepo : BaseDramaApiRepo() {

    companion object {
        /**
         * Shared instance created on first access. The single-argument lazy is synchronized, so
         * threads that race on the first call still get the same instance.
         */
        val apiRepo: ApiDramaApiRepo by lazy(ApiDramaApiRepoCompanionApiRepoClosure2)
    }

    private val service: AppService by lazy(ApiDramaApiRepoServiceClosure2)

    private val resService: ResService by lazy(ApiDramaApiRepoResServiceClosure2)

    /**
     * Reads the detail through service, which needs a numeric id. A non-numeric id makes toInt
     * throw inside runCatching, so the error goes to onFailure and the method returns null.
     */
    private fun apiDetail(u_drama_id: String): UNovel? {

        runCatching {
            // replace strips the prefix wherever it appears, so "apidrama__42" becomes 42.
            val dramaId = u_drama_id.replace("apidrama__", "").toInt()
            service.dramaDetailV1(
                channel = "shortdrama",
                version = "play",
                dramaId = dramaId
            )?.execute()?.let { response ->
                if (response.isSuccessful) {
                    response.body()
                } else {
                    // The null keeps onSuccess from doing anything. If checkHttpCode throws
                    // instead, runCatching sends the exception to onFailure.
                    ApiHandler.checkHttpCode(response.code(), "dramaDetail")
                    null
                }
            }
        }.onSuccess { r ->
            r?.let {
                // The novel is persisted only when both the novel and its episode data converted.
                // Otherwise the novel, possibly null, is returned without being saved.
                if (r.isSuccess()) {
                    val novel = r.data?.toUNovel()
                    val novelEpisode = r.data?.episodeData?.toUNovelEpisodeData()
                    if (novel != null && novelEpisode != null) {
                        // One timestamp is shared, so the saved episode data's updateTime equals
                        // the novel's episodeUpdateTime.
                        val now = TimeUtil.getTimeInSeconds()
                        novelEpisode.updateTime = now
                        novel.episodeUpdateTime = now
                        // Watch state from the row already stored under this id is merged into the
                        // fresh novel before it is inserted, so a refresh keeps it.
                        appDbV1.novelDao.novel(u_drama_id)?.let { cacheNovel ->
                            novel.updateWatchInfo(cacheNovel)
                        }
                        appDbV1.novelDao.insert(novel)
                        UNovelCacheHelp.saveUNovelEpisodeData(novel, novelEpisode)
                    }
                    // onSuccess is inline, so this return leaves apiDetail itself.
                    return novel
                } else {
                    ApiHandler.checkCode(r.code, "dramaDetail")
                }
            }
        }.onFailure {
            it.printStackTraceOnDebug()
            ApiHandler.handleException(it)
        }

        // Reached after an exception, a null body, an HTTP error or a failed business code.
        return null
    }

    /**
     * Hits the same endpoint as apiDetail. The caller passes in the cached novel, so watch state
     * is merged from it without a database read. The episode data is returned rather than saved
     * through UNovelCacheHelp.
     */
    private fun apiDramaEpisodes(cacheNovel: UNovel): UNovelEpisodeData? {

        runCatching {
            val dramaId = cacheNovel.id.replace("apidrama__", "").toInt()
            service.dramaDetailV1(
                channel = "shortdrama",
                version = "play",
                dramaId = dramaId
            )?.execute()?.let { response ->
                if (response.isSuccessful) {
                    response.body()
                } else {
                    ApiHandler.checkHttpCode(response.code(), "dramaDetail")
                    null
                }
            }
        }.onSuccess { r ->
            r?.let {
                if (r.isSuccess()) {
                    val novel = r.data?.toUNovel()
                    val novelEpisode = r.data?.episodeData?.toUNovelEpisodeData()
                    if (novel != null && novelEpisode != null) {
                        val now = TimeUtil.getTimeInSeconds()
                        novelEpisode.updateTime = now
                        novel.episodeUpdateTime = now
                        novel.updateWatchInfo(cacheNovel)
                        appDbV1.novelDao.insert(novel)
                    }
                    // Returned even when the novel failed to convert. In that case nothing is
                    // inserted.
                    return novelEpisode
                } else {
                    ApiHandler.checkCode(r.code, "dramaDetail")
                }
            }
        }.onFailure {
            it.printStackTraceOnDebug()
            ApiHandler.handleException(it)
        }

        return null
    }

    /**
     * Example: "hs_9" gives true, and so does any id beginning with a name in moduleTypes.
     * Anything else gives false.
     */
    private fun hasEpisodeResource(drama_source_id: String): Boolean {
        if (drama_source_id.startsWith("hs_")) {
            return true
        }
        moduleTypes.forEach { name ->
            if (drama_source_id.startsWith(name)) {
                return true
            }
        }
        return false
    }

    /**
     * Same flow as apiDetail, except resService takes the stripped id as a string, so no numeric
     * parse can fail here.
     */
    private fun s3Detail(u_drama_id: String): UNovel? {

        runCatching {
            val dramaId = u_drama_id.replace("apidrama__", "")
            // A missing call, response or body is treated as a failure
            resService.dramaDetail(dramaId)?.execute()?.let { response ->
                if (response.isSuccessful) {
                    response.body()
                } else {
                    ApiHandler.checkHttpCode(response.code(), "dramaDetail")
                    null
                }
            }!!
        }.onSuccess { r ->
            r?.let {
                if (r.isSuccess()) {
                    val novel = r.data?.toUNovel()
                    val novelEpisode = r.data?.episodeData?.toUNovelEpisodeData()
                    if (novel != null && novelEpisode != null) {
                        val now = TimeUtil.getTimeInSeconds()
                        novelEpisode.updateTime = now
                        novel.episodeUpdateTime = now
                        appDbV1.novelDao.novel(u_drama_id)?.let { cacheNovel ->
                            novel.updateWatchInfo(cacheNovel)
                        }
                        appDbV1.novelDao.insert(novel)
                        UNovelCacheHelp.saveUNovelEpisodeData(novel, novelEpisode)
                    }
                    return novel
                } else {
                    ApiHandler.checkCode(r.code, "dramaDetail")
                }
            }
        }.onFailure {
            it.printStackTraceOnDebug()
            ApiHandler.handleException(it)
        }
        return null
    }

    /**
     * Picks the id to request. A non-empty source_drama_id is used when it does not start with
     * "hs_" and matches a moduleTypes prefix. Otherwise the novel's own id is used with the prefix
     * stripped. For example, a source id of "hs_7" falls back to the stripped novel id.
     */
    private fun s3DramaEpisodes(cacheNovel: UNovel): UNovelEpisodeData? {

        runCatching {
            cacheNovel.source_drama_id?.let {
                if (it.isNotEmpty() && !it.startsWith("hs_") && hasEpisodeResource(it)) {
                    // Labeled return so the chosen source id becomes the runCatching result,
                    // skipping the fallback below.
                    return@runCatching it
                }
            }
            cacheNovel.id.replace("apidrama__", "")
        }.mapCatching { dramaId ->
            resService.dramaDetail(dramaId)?.execute()?.let { response ->
                if (response.isSuccessful) {
                    response.body()
                } else {
                    ApiHandler.checkHttpCode(response.code(), "dramaDetail")
                    null
                }
            }
        }.onSuccess { r ->
            r?.let {
                if (r.isSuccess()) {
                    val novel = r.data?.toUNovel()
                    val novelEpisode = r.data?.episodeData?.toUNovelEpisodeData()
                    if (novel != null && novelEpisode != null) {
                        val now = TimeUtil.getTimeInSeconds()
                        novelEpisode.updateTime = now
                        novel.episodeUpdateTime = now
                        novel.updateWatchInfo(cacheNovel)
                        appDbV1.novelDao.insert(novel)
                    }
                    // Returns the fresh episode data after the merged novel has been inserted. The
                    // episode data itself is not cached here.
                    return novelEpisode
                } else {
                    ApiHandler.checkCode(r.code, "dramaDetail")
                }
            }

        }.onFailure {
            it.printStackTraceOnDebug()
            ApiHandler.handleException(it)
        }

        return null
    }

    /**
     * Evaluated once per instance. It then fixes which service path detail, episode and
     * search-recommend lookups use for the life of the singleton.
     */
    val s3Api: Boolean by lazy(ApiDramaApiRepoS3ApiClosure2)

    /**
     * Dramas whose source id passes hasEpisodeResource are built locally from the chapter. Others
     * ask playCommonIds for a one-element list. The result is null if that call fails or returns
     * an empty list.
     */
    override fun dramaContent(
        novel: UNovel,
        chapter: UNovelChapter,
        adFree: Boolean
    ): EpisodeContentCache? {

        return if (hasEpisodeResource(novel.source_drama_id)) {
            chapter.toLocalEpisodeResource(adFree)
        } else {
            val dramaId = novel.id
            val episodeIds = listOf(chapter.episode_id)
            playCommonIds(dramaId, episodeIds, adFree)?.firstOrNull()
        }
    }

    override fun dramaContents(
        novel: UNovel,
        chapters: List<UNovelChapter>,
        adFree: Boolean
    ): List<EpisodeContentCache>? {

        // Chapters whose local resource is null are skipped, so the list can be shorter than
        // chapters but keeps their order.
        return if (hasEpisodeResource(novel.source_drama_id)) {
            val cacheList = arrayListOf<EpisodeContentCache>()
            chapters.forEach {
                it.toLocalEpisodeResource(adFree)
                    ?.let { cache ->
                        cacheList += cache
                    }
            }
            cacheList
        } else {
            val dramaId = novel.id
            val episodeIds = chapters.map {
                it.episode_id
            }
            // Remote path: the server decides how many entries come back and in what order.
            playCommonIds(dramaId, episodeIds, adFree)
        }
    }

    override fun dramaDetail(u_drama_id: String): UNovel? {
        return if (s3Api) {
            s3Detail(u_drama_id)
        } else {
            apiDetail(u_drama_id)
        }
    }

    override fun dramaEpisodes(cacheNovel: UNovel): UNovelEpisodeData? {
        return if (s3Api) {
            s3DramaEpisodes(cacheNovel)
        } else {
            apiDramaEpisodes(cacheNovel)
        }
    }

    /**
     * The result is gathered in r from inside onSuccess. Exceptions are only printed on debug and
     * are not passed to handleException.
     */
    override fun dramaRecommends(novel: UNovel): URecommendsDramaListBean? {

        var r: URecommendsDramaListBean? = null

        val dramaId = novel.id.replace("apidrama__", "")

        runCatching {
            resService.dramaRecommends(
                dramaId = dramaId
            )?.execute()?.let { response ->
                if (response.isSuccessful) {
                    response.body()
                } else {
                    ApiHandler.checkHttpCode(response.code(), "dramaRecommends")
                    null
                }
            }
        }.onSuccess {
            it?.let { data ->
                if (data.isSuccess()) {
                    // Rewraps the response, copying code and msg and converting each entry to a
                    // UNovel.
                    r = URecommendsDramaListBean().apply {
                        code = data.code
                        msg = data.msg
                        this.data = data.data?.map { info ->
                            info.toUNovel()
                        }
                    }
                } else {
                    ApiHandler.checkCode(data.code, "updateUserReviewState")
                }
            }
        }.onFailure {
            it.printStackTraceOnDebug()
        }

        return r
    }

    /**
     * Fetches playback entries for several episodes in one call. Example: "apidrama__12",
     * ["3","4"] and adFree=true give {"episodeIds":"3,4","adFree":"1","dramaId":"12"}. That JSON
     * passes through Booster.x1, is wrapped as {"data": ...} and is sent as a text/html body.
     */
    fun playCommonIds(
        dramaId: String,
        episodeIds: List<String>,
        adFree: Boolean,
    ): List<EpisodeContentCache>? {

        val dramaIdInt =
            runCatching { dramaId.replace("apidrama__", "").toInt() }.getOrNull() ?: -1

        if (dramaIdInt <= 0) return null

        val friendlyChapterIds = episodeIds.joinToString(",")

        // mapOf keeps insertion order, so Gson writes the keys in the order listed.
        val reqData = mapOf(
            "episodeIds" to friendlyChapterIds,
            "adFree" to if (adFree) "1" else "0",
            "dramaId" to dramaIdInt.toString()
        )

        val brJson = Booster.x1(GSON.toJson(reqData))
        val jsonObject = mapOf("data" to brJson)

        val jsonObjectStr = GSON.toJson(jsonObject)
        runCatching {
            service.playIdsV1(
                channel = "shortdrama",
                version = "play",
                dramaId = dramaIdInt.toString(),
                body = jsonObjectStr.toRequestBody("text/html;charset=UTF-8".toMediaType())
            ).execute()?.let { response ->
                if (response.isSuccessful) {
                    response.body()
                } else {
                    ApiHandler.checkHttpCode(response.code(), "play")
                    null
                }
            }
        }.onSuccess {
            // Non-local return. It is null when the body is missing or the business code fails,
            // and otherwise one cache per returned entry.
            return it?.let { data ->
                if (data.isSuccess()) {
                    data.data?.map { res ->
                        res.toChapterContentCache()
                    }
                } else {
                    ApiHandler.checkCode(data.code, "play")
                    null
                }
            }
        }.onFailure {
            // Exceptions go straight to handleException, with no debug trace here.
            ApiHandler.handleException(it)
        }
        return null
    }

    /**
     * Builds the same request as playCommonIds but calls playHSIdsV1 and rewrites each entry's
     * signed URL before converting it.
     */
    fun playHSIds(
        dramaId: String,
        episodeIds: List<String>,
        adFree: Boolean,
    ): List<EpisodeContentCache>? {

        val dramaIdInt =
            runCatching { dramaId.replace("apidrama__", "").toInt() }.getOrNull() ?: -1

        if (dramaIdInt <= 0) return null

        val friendlyChapterIds = episodeIds.joinToString(",")

        val reqData = mapOf(
            "episodeIds" to friendlyChapterIds,
            "adFree" to if (adFree) "1" else "0",
            "dramaId" to dramaIdInt.toString()
        )

        val brJson = Booster.x1(GSON.toJson(reqData))
        val jsonObject = mapOf("data" to brJson)

        val jsonObjectStr = GSON.toJson(jsonObject)
        runCatching {
            service.playHSIdsV1(
                channel = "shortdrama",
                version = "play",
                dramaId = dramaIdInt.toString(),
                body = jsonObjectStr.toRequestBody("text/html;charset=UTF-8".toMediaType())
            ).execute()?.let { response ->
                if (response.isSuccessful) {
                    response.body()
                } else {
                    ApiHandler.checkHttpCode(response.code(), "play")
                    null
                }
            }
        }.onSuccess {
            return it?.let { data ->
                if (data.isSuccess()) {
                    // Each sig_url is rewritten in place through XUtil.s1, keyed on
                    // "#t#dramaId#episodeId", for example "#5#12#3". A missing URL is treated as
                    // "".
                    data.data?.forEach { res ->
                        val sigUrl = res.sig_url ?: ""
                        res.sig_url = XUtil.s1(
                            sigUrl,
                            "#${res.t}#${res.dramaId}#${res.episodeId}"
                        )
                    }
                    // Runs after the rewrite, so every converted cache carries the rewritten
                    // sig_url.
                    data.data?.map { res ->
                        res.toChapterContentCache()
                    }
                } else {
                    ApiHandler.checkCode(data.code, "play")
                    null
                }
            }
        }.onFailure {
            ApiHandler.handleException(it)
        }
        return null
    }

    /**
     * Paging state lives in pageIndex.querys. offset defaults to 0, isTag to false and pageSize to
     * 20.
     */
    @Throws(AuthFailedException::class)
    override fun search(
        moduleId: String,
        keyword: String, pageIndex: ListDataHelper.ListDataPageIndex,
    ): ListDataHelper.ListResult? {

        val querys = pageIndex.querys
        val lastOffset =
            runCatching { querys.getOrDefault("offset", "0").toInt() }.getOrNull() ?: 0
        // toBoolean is true only for "true", ignoring case, so any other value means a keyword
        // search.
        val isTag =
            runCatching { querys.getOrDefault("isTag", "false").toBoolean() }.getOrNull() == true
        // Parsed outside runCatching, so a non-numeric pageSize throws to the caller.
        val pageSize = querys.getOrDefault("pageSize", "20").toInt()

        runCatching {
            service.searchV1(
                channel = "shortdrama",
                version = "play",
                keywords = keyword,
                isTag = if (isTag) 1 else 0,
                offset = lastOffset,
                size = pageSize
            )?.execute()?.let { response ->
                if (response.isSuccessful) {
                    response.body()
                } else {
                    ApiHandler.checkHttpCode(response.code())
                    null
                }
            }
        }.onSuccess { r ->
            if (r == null) throw AuthFailedException()
            if (r.isSuccess()) {
                // A null data list returns null. Otherwise the next page copies the queries and
                // advances offset by the number of results, so offset 20 with 20 results becomes
                // "40". An empty page sets next to null, which ends paging.
                return r.data?.map {
                    it.toUNovel()
                }?.let { list ->
                    ListDataHelper.ListResult(
                        list, next = if (
                            list.isNotEmpty()
                        ) ListDataHelper.ListDataPageIndex().apply {
                            this.querys.putAll(pageIndex.querys)
                            this.querys["offset"] = (lastOffset + list.size).toString()
                        } else null
                    )
                }
            } else {
                ApiHandler.checkCode(r.code, "searchRecommends")
            }
        }.onFailure {
            // Handles exceptions from the request itself. Exceptions from onSuccess are not caught
            // here.
            ApiHandler.handleException(it)
        }
        return null
    }

    /**
     * With s3Api set, the tag is sent to resService. Otherwise searchRecommendsV1 is called and
     * the tag is ignored.
     */
    @Throws(IOException::class, AuthFailedException::class)
    fun searchRecommends(tag: String): DynamicNodeListBean? {

        if (s3Api) {
            runCatching {
                resService.searchRecommends(
                    channel = "shortdrama",
                    version = "play",
                    tag = tag
                )?.execute()?.let { response ->
                    if (response.isSuccessful) {
                        response.body()
                    } else {
                        ApiHandler.checkHttpCode(response.code())
                        null
                    }
                }
            }.onSuccess { r ->
                if (r == null) throw IOException()
                if (r.isSuccess()) {
                    // The response bean is returned unchanged.
                    return r
                } else {
                    ApiHandler.checkCode(r.code, "searchRecommends")
                }
            }.onFailure {
                it.printStackTraceOnDebug()
                ApiHandler.handleException(it)
            }
        } else {
            runCatching {
                service.searchRecommendsV1(
                    channel = "shortdrama",
                    version = "play"
                )?.execute()?.let { response ->
                    if (response.isSuccessful) {
                        response.body()
                    } else {
                        ApiHandler.checkHttpCode(response.code())
                        null
                    }
                }
            }.onSuccess { r ->
                if (r == null) throw AuthFailedException()
                if (r.isSuccess()) {
                    return r
                } else {
                    ApiHandler.checkCode(r.code, "searchRecommends")
                }
            }.onFailure {
                ApiHandler.handleException(it)
            }
        }
        // Reached when the business code fails or when an exception inside runCatching was
        // handled.
        return null
    }

}
