package org.jalbelia.module.novel.wv

import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.ResponseBody
import org.jalbelia.module.Ext
import org.jalbelia.module.novel.BaseNovelApiRepo
import org.jalbelia.module.novel.wv.bean.BookDetailInfoBean
import org.jalbelia.module.novel.wv.data.VolumeCdnInfo
import org.jalbelia.module.novel.wv.data.VolumeListBean
import org.jalbelia.module.novel.wv.data.VolumeUpdateBean
import org.jalbelia.module.novel.wv.data.VolumeUtils
import org.dalsano.core.app.exception.Resource404Exception
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.api.ApiHandler
import org.dalsano.shortdrama.api.ApiRetrofitFactory
import org.dalsano.shortdrama.dbv1.ContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData
import retrofit2.Call

/**
 * Novel source "wv": ids look like "wv__<bookId>". Every call goes through ApiService, whose
 * urlname header lets WvApiInterceptor send it to the host DynamicUrlManager names.
 */
class WvApiRepo : BaseNovelApiRepo() {

    companion object {
        val apiRepo by lazy { WvApiRepo() }
    }

    val service: ApiService by lazy {
        ApiRetrofitFactory.createService(ApiService::class.java)
    }

    /**
     * Runs the call; a non-2xx status goes to ApiHandler.checkHttpCode (which throws), a missing
     * body gives null.
     */
    private fun <T> Call<T>.bodyOrThrow(tag: String): T? {
        val response = execute()
        if (!response.isSuccessful) {
            ApiHandler.checkHttpCode(response.code(), tag)
        }
        return response.body()
    }

    private fun bookId(u_novel_id: String): String = Ext.Id(u_novel_id) ?: u_novel_id

    // A CDN/S3 address may be absolute or relative; the services take the path only, and the
    // interceptor supplies the host of the "cdn" or "s3" route.
    private fun resourcePath(url: String, version: String): String {
        val path = url.toHttpUrlOrNull()?.let { u ->
            u.encodedPath + (u.encodedQuery?.let { "?$it" } ?: "")
        } ?: url
        val trimmed = path.trimStart('/')
        return if (version.isEmpty() || trimmed.contains("?")) trimmed else "$trimmed?v=$version"
    }

    private fun ResponseBody.text(): String = use { it.string() }

    override fun search(keyword: String, page: ListDataHelper.ListDataPageIndex): ListDataHelper.ListResult? {
        val pageNo = page.querys["pageNo"]?.toIntOrNull() ?: 1
        val bean = service.search(keyword, pageNo, WVUtils.version).bodyOrThrow("wvSearch") ?: return null
        val novels = bean.list?.map { it.toNovel() } ?: emptyList()
        // The next page exists while the service reports more pages than the one just read.
        val next = if (novels.isNotEmpty() && pageNo < bean.pageCount) {
            ListDataHelper.ListDataPageIndex(mutableMapOf("pageNo" to "${pageNo + 1}"))
        } else null
        return ListDataHelper.ListResult(novels, next)
    }

    /**
     * The books the detail page lists as read by others.
     */
    override fun recommends(novel: UNovel): List<UNovel> {
        return runCatching {
            service.bookDetail(bookId(novel.id), emptyMap()).bodyOrThrow("wvRecommends")
                ?.data?.everyoneLookBookList?.map { it.toUNovel() }
        }.onFailure { it.printStackTraceOnDebug() }.getOrNull() ?: emptyList()
    }

    override fun detail(novelID: String): UNovel? {
        return runCatching {
            val bean: BookDetailInfoBean? = service.bookDetail(bookId(novelID), emptyMap()).bodyOrThrow("wvDetail")
            bean?.toUNovel()
        }.onFailure { it.printStackTraceOnDebug() }.getOrNull()
    }

    /**
     * The chapter list comes from the volume lists (CDN, S3, then the old endpoint, with their
     * cache); every volume's chapters in order make the episodes.
     */
    @Throws(IOException::class)
    override fun episodes(novel: UNovel): UNovelEpisodeData? {
        val volumes = VolumeUtils.getVolumes(novel.id)?.list ?: throw Resource404Exception()
        val chapters = volumes.flatMap { volume ->
            volume.getChapters().map { wvChapter ->
                wvChapter.novel_id = novel.id
                wvChapter.toUNovelChapter()
            }
        }.mapIndexed { index, chapter ->
            chapter.order = index
            chapter
        }
        if (chapters.isEmpty()) return null
        return UNovelEpisodeData(chapters, novel.id, chapters.size, novel.episodeUpdateTime)
    }

    @Throws(IOException::class)
    override fun data(novel: UNovel, chapter: UNovelChapter, extra: Map<String, String>): ContentCache? {
        val bean = service.chapterReadNew(bookId(novel.id), chapter.episode_id, "1").bodyOrThrow("wvChapter")
            ?: throw Resource404Exception()
        if (bean.error_code != "0") return null
        val content = bean.chapterList?.firstOrNull { it.id == chapter.episode_id } ?: bean.chapterList?.firstOrNull()
        return content?.toChapterContent(novel.id, chapter.episode_id, chapter.title)
    }

    fun catelistnew(params: Map<String, String>): ListDataHelper.ListResult? {
        val bean = service.catelistnew(HashMap<String?, String?>(params)).bodyOrThrow("catelistnew") ?: return null
        val list = (bean.data ?: bean.dataList)?.mapNotNull { it.toUNovel() } ?: emptyList()
        return ListDataHelper.ListResult(list, nextPage(params, list.isNotEmpty()))
    }

    fun tagbooks(params: Map<String, String>): ListDataHelper.ListResult? {
        val bean = service.getTagBooks(HashMap<String?, String?>(params)).bodyOrThrow("tagbooks") ?: return null
        val list = (bean.data ?: bean.dataList)?.mapNotNull { it.toUNovel() } ?: emptyList()
        return ListDataHelper.ListResult(list, nextPage(params, list.isNotEmpty()))
    }

    fun ranklist(params: Map<String, String>): ListDataHelper.ListResult? {
        val bean = service.rankList(HashMap<String?, String?>(params)).bodyOrThrow("ranklist") ?: return null
        val list = bean.data?.dataList?.mapNotNull { it.toUNovel() } ?: emptyList()
        return ListDataHelper.ListResult(list, nextPage(params, list.isNotEmpty()))
    }

    // Paged lists carry "curpage"; the next request asks for the following page while the last
    // one brought books.
    private fun nextPage(params: Map<String, String>, hasData: Boolean): ListDataHelper.ListDataPageIndex? {
        if (!hasData) return null
        val page = params["curpage"]?.toIntOrNull() ?: return null
        return ListDataHelper.ListDataPageIndex(params.toMutableMap().apply { put("curpage", "${page + 1}") })
    }

    fun getCDNVolumeInfo(u_novel_id: String): VolumeCdnInfo? {
        return runCatching {
            service.CDNbookVolume(bookId(u_novel_id)).bodyOrThrow("CDNVolume")
                ?.let { VolumeCdnInfo.parseJson(it) }
        }.onFailure { it.printStackTraceOnDebug() }.getOrNull()
    }

    fun getCDNVolume(u_novel_id: String, cdnUrl: String?, version: String): VolumeListBean? {
        if (cdnUrl.isNullOrEmpty()) return null
        return runCatching {
            service.cdnResource(resourcePath(cdnUrl, version)).bodyOrThrow("cdnVolume")
                ?.let { VolumeListBean.parseJson(u_novel_id, it.text()) }
        }.onFailure { it.printStackTraceOnDebug() }.getOrNull()
    }

    fun getS3Volume(u_novel_id: String, cdnUrl: String?, version: String): VolumeListBean? {
        if (cdnUrl.isNullOrEmpty()) return null
        return runCatching {
            service.s3Resource(resourcePath(cdnUrl, version))?.bodyOrThrow("s3Volume")
                ?.let { VolumeListBean.parseJson(u_novel_id, it.text()) }
        }.onFailure { it.printStackTraceOnDebug() }.getOrNull()
    }

    fun volumeUpdate(bookId: String, volumeUpdate: Long): VolumeUpdateBean? {
        return runCatching {
            service.volumeUpdate(bookId, volumeUpdate).bodyOrThrow("volumeUpdate")
        }.onFailure { it.printStackTraceOnDebug() }.getOrNull()
    }

    fun getOldBookVolume(u_novel_id: String): VolumeListBean? {
        return runCatching {
            service.getOldBookVolume(bookId(u_novel_id)).bodyOrThrow("volume")
                ?.let { VolumeListBean.parseJson(u_novel_id, it) }
        }.onFailure { it.printStackTraceOnDebug() }.getOrNull()
    }
}
