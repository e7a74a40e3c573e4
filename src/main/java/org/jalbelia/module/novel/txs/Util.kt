/*
 * Turns JSON response strings from a novel source into the app's records: chapter text caches,
 * novel details, chapter lists, ranking entries, search pages and banner frames. The parse methods
 * other than parseDramaBanner first pass the raw string through checkMsg, so a malformed response
 * or a non-zero "code" becomes null rather than an exception. Parsed novels get ids made of the
 * module's prex, two underscores and the source "_id", and missing scores and counts are filled
 * with random values. Date strings are parsed with sd and fall back to the current time in
 * seconds.
 */
package org.jalbelia.module.novel.txs

import android.os.Build
import android.provider.Settings
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import kotlin.math.max
import kotlin.random.Random
import org.quavitix.app.R
import org.jalbelia.module.Module
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.mapper.BannerFrame
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.appStr
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.web.ListDataHelper
import org.dalsano.shortdrama.dbv1.ContentCache
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData

object Util {

    /**
     * Built on first access by UtilSdClosure2; parseUNovelInfo and parseEpisodes parse their date
     * strings with it.
     */
    val sd: SimpleDateFormat by lazy(UtilSdClosure2)
    val stef: String by lazy(UtilStefClosure2)
    /**
     * Evaluated eagerly when Util is first touched, so appCtx must already be usable. The Android
     * ID is hashed into a name-based UUID, so the same ID always gives the same string; if
     * anything in the lookup throws, the value is an empty string.
     */
    val m2_deviceId: String = runCatching{
        UUID.nameUUIDFromBytes(
            Settings.Secure.getString(appCtx.contentResolver, Settings.Secure.ANDROID_ID).toByteArray()
        ).toString()
    }.getOrDefault("")
    /**
     * Both "m2" and "deviceId" carry the same hashed id, and devName includes only the first
     * supported ABI.
     */
    val deviceHeaders by lazy {
        mapOf(
            "m2" to m2_deviceId,
            "deviceId" to m2_deviceId,
            "language" to Locale.getDefault().toLanguageTag(),
            "devName" to "release: ${Build.VERSION.RELEASE}  sdkInt:${Build.VERSION.SDK_INT} model:${Build.MODEL} brand:${Build.BRAND} supportedAbis:${Build.SUPPORTED_ABIS[0]}",
            "country" to Locale.getDefault().country
        )
    }

    /**
     * Yields the object only if it parses and its "code" is 0; a missing code reads as -1 and is
     * rejected. Parse errors are printed through printStackTraceOnDebug and turned into null.
     */
    fun checkMsg(module: Module, response: String):JSONObject?{
        return runCatching {
            JSONObject(response)
        }.onFailure {
            it.printStackTraceOnDebug()
        }.getOrNull().let {
            if(it != null && it.optInt("code", -1) == 0){
                it
            }else null
        }
    }
    fun parseData(module: Module, novel: UNovel, chapter: UNovelChapter, response: String): ContentCache?{
        val data = checkMsg(module, response)
        if(data == null) return null
        val chapterObj = data.optJSONObject("chapter")
        if(chapterObj != null){
            chapterObj.optString("title", "")
            // A cache entry is created only for a non-empty "chapter.body"; a missing chapter
            // object or an empty body returns null.
            val body = chapterObj.optString("body", "")
            if(!body.isNullOrEmpty()){
                return ContentCache.createNovelContent(novel, chapter, body, false, true)
            }
        }
        return null
    }
    fun parseUNovelInfo(module: Module, novel_id: String, response: String): UNovel?{
        val data = checkMsg(module, response)
        if(data == null) return null
        val info = data.optJSONObject("data")
        if(info == null) return null
        val xId = info.optInt("x_id", -1)
        val xsId = info.optString("_id", null)
        // Both ids are required: an empty or missing "_id", or an x_id of zero or less (a missing
        // one reads as -1), rejects the whole record.
        if(xsId.isNullOrEmpty() || xId <= 0) return null
        val novel = UNovel().apply {
            contentType = 1
            group = 1
            id = "${module.prex}__$xsId"
        }
        novel.other = mapOf("x_id" to xId.toString())
        novel.role = info.optString("role", "f")
        val random = Random(System.currentTimeMillis())
        novel.title = info.optString("xsName","")
        novel.author = info.optString("xsAuthor","")
        novel.cover_url = info.optString("xsCover","") ?: ""
        novel.introduction = info.optString("xsIntro", "") ?: ""
        // Scores are stored as tenths and floored at 70: xsScore 85 gives "8.5", 50 gives "7.0",
        // and a missing one gives a random 70–99.
        novel.score = "%.1f".format(max(70, info.optInt("xsScore", random.nextInt(70, 100))) / 10f)
        novel.total_episodes = info.optInt("chapterNum", -1)
        novel.total_views = info.optInt("playView", random.nextInt(500000, 999999))
        novel.total_favors = info.optInt("total_favors", random.nextInt(20000,49999))
        novel.iscompleted = info.optInt("isEnd", 0)
        novel.words = info.optInt("words", random.nextInt(500000, 999999))
        // Category names come first, then each non-empty xsTag entry, joined by commas; majCate
        // "A", empty subCate and xsTag ["x","y"] give "A,x,y".
        novel.tags = listOf(
            info.optString("majCate", "") ?: "",
            info.optString("subCate", "") ?: ""
        ).filter(String::isNotEmpty).toMutableList().apply {
            info.optJSONArray("xsTag")?.let { tags ->
                repeat(tags.length()){
                    val tag = tags.optString(it, "")
                    if(!tag.isNullOrEmpty()){
                        add(tag)
                    }
                }
            }
        }.joinToString(",")
        // Parsed milliseconds are divided by 1000 to get seconds; an empty or unparsable string
        // falls back to the current time.
        val lastUpdateBy = runCatching { sd.parse(info.optString("updateTime", "")).time / 1000 }.getOrDefault(TimeUtil.getTimeInSeconds())
        val createTime = runCatching { sd.parse(info.optString("firstTime", "")).time / 1000 }.getOrDefault(TimeUtil.getTimeInSeconds())
        val newestChapterTitle = info.optString("chapterLast","")
        novel.createTime = createTime
        novel.lastUpdateBy = lastUpdateBy
        novel.newestChapterTitle = newestChapterTitle
        novel.episodeUpdateTime = 0L
        novel.other = mutableMapOf()
        return novel
    }
    fun parseEpisodes(module: Module, novel: UNovel, response: String): UNovelEpisodeData?{
        val root = checkMsg(module, response)
        if(root == null) return null
        val data = root.optJSONObject("data")
        if(data == null) return null
        val chapterUrl = data.optString("chapterUrl", "")
        // Every chapter's resUrl is built from chapterUrl, so without it no list is produced.
        if(chapterUrl.isNullOrEmpty()) return null
        val chapterTotal = data.optInt("chapterNum", 0)
        val updateTime = data.optString("updateTime", "")
        val updateTimeLong = runCatching { sd.parse(updateTime).time / 1000 }.getOrNull() ?: TimeUtil.getTimeInSeconds()
        val id = novel.id
        val chapterCon = data.optJSONArray("chapterCon")
        val list = mutableListOf<UNovelChapter>()
        val noUrl = "$chapterUrl"
        // Null unless chapterNum is positive and chapterCon has entries; non-object entries are
        // skipped, so the list can be shorter than chapterCon.
        if(chapterTotal <= 0 || chapterCon == null || chapterCon.length() <= 0) return null
        repeat(chapterCon.length()){
            val chapterObj = chapterCon.optJSONObject(it)
            if(chapterObj == null) return@repeat
            // A missing "num" falls back to the 1-based index: at index 2 this gives episode "3",
            // order max(0, 3 - 1) = 2 and resUrl chapterUrl followed by "3".
            val no = "${chapterObj.optInt("num", 1 + it)}"
            list.add(
                UNovelChapter(
                    novel_id = id,
                    episode_id = no,
                    title = "${chapterObj.optString("tit", "$it")}",
                    author = "",
                    desc = "",
                    lock = 0,
                    order = max(0, chapterObj.optInt("num", 1 + it) - 1),
                    cover_url = "",
                    resUrl = "$noUrl$no",
                    other = mapOf()
                )
            )
        }
        // The passed novel is updated as a side effect, and the same time also goes into the
        // returned UNovelEpisodeData.
        novel.episodeUpdateTime = updateTimeLong
        return UNovelEpisodeData(list, id, chapterTotal, updateTimeLong)
    }


    //热门短剧
    val rankingsDramaInfoParser:(module:Module, item: JSONObject)-> UNovel? = { module, jsonObject ->
        jsonObject.optString("_id", null).let { xs_id ->
            if (xs_id.isNullOrEmpty()) {
                null
            } else {
                // Same field mapping as parseUNovelInfo, but with no x_id check and no dates.
                UNovel().apply {
                    id = "${module.prex}__${xs_id}"
                    contentType = 1
                    group = 1
                    // Seeded with the current time, so items built in the same millisecond get
                    // identical random fallbacks.
                    val random = Random(System.currentTimeMillis())
                    title = jsonObject.optString("xsName", "")
                    author = jsonObject.optString("xsAuthor", "")
                    cover_url = jsonObject.optString("xsCover", "") ?: ""
                    introduction = jsonObject.optString("xsIntro", "") ?: ""
                    // Here the floor is 80: xsScore 65 shows "8.0" and a missing score gives a
                    // random 80–99.
                    score = "%.1f".format(max(80, jsonObject.optInt("xsScore", random.nextInt(80, 100))) / 10f)
                    total_episodes = jsonObject.optInt("chapterNum", -1)
                    total_views = jsonObject.optInt("playView", random.nextInt(500000, 999999))
                    total_favors = jsonObject.optInt("total_favors", random.nextInt(20000, 49999))
                    iscompleted = jsonObject.optInt("isEnd", 0)
                    words = jsonObject.optInt("words", random.nextInt(500000, 999999))
                    tags = listOf(
                        jsonObject.optString("majCate", "") ?: "",
                        jsonObject.optString("subCate", "") ?: ""
                    ).filter(String::isNotEmpty).toMutableList().apply rtgs@{
                        val xsTag = jsonObject.optJSONArray("xsTag")
                        if (xsTag != null && xsTag.length() > 0) {
                            repeat(xsTag.length()) { index ->
                                val s = xsTag.optString(index, "")
                                if (s.isNullOrEmpty()) return@repeat
                                this@rtgs.add(s)
                            }
                        }
                    }.joinToString(",")
                    other = mutableMapOf()
                }
            }
        }
    }
    /**
     * Non-object entries and items the parser rejects are dropped. Null comes only from checkMsg
     * failing or a missing or empty "data" array, so an array whose items are all rejected yields
     * an empty list.
     */
    fun parseDramaList(module: Module, response: String, parser: (module:Module, item: JSONObject) -> UNovel?): List<UNovel>? {
        val data = checkMsg(module, response)
        if(data == null) return null
        val dramaList = data.optJSONArray("data")
        if(dramaList == null || dramaList.length() <= 0) return null
        val list = mutableListOf<UNovel>()
        repeat(dramaList.length()){
            val dramaObj = dramaList.optJSONObject(it)
            if(dramaObj == null) return@repeat
            val novel = parser(module, dramaObj)
            if(novel != null)list.add(novel)
        }
        return list.toList()
    }
    fun parseDramaBanner(module: Module, response: String): List<BannerFrame>? {
        // Uses the checkMsg of the drama.hs Util; its result, when non-null and non-empty, is
        // parsed again as JSON to read "items".
        val data = org.jalbelia.module.drama.hs.Util.checkMsg(module, response)
        val dramas = if (data != null && data.isNotEmpty())
            JSONObject(data).optJSONArray("items")
        else null
        val list = dramas?.let { arr ->
            if (arr.length() > 0) buildList<BannerFrame> {
                repeat(arr.length()) { index ->
                    val item = arr.optJSONObject(index) ?: return@repeat
                    val jumpType = item.optInt("jump_type", 0)
                    val videoId = item.optInt("video_id", 0)
                    // Only entries with jump_type 13 and a positive video_id become frames; the
                    // others are skipped.
                    if (jumpType == 13 && videoId > 0) {
                        val cover = item.optString("thumb", "")
                        val title = item.optString("title", "")
                        add(
                            BannerFrame(
                                id = (System.currentTimeMillis() + item.optInt("id", 0)).toString(),
                                title = title,
                                cover_url = cover,
                                uri = "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/player?universalId=${
                                    URLEncoder.encode("${module.prex}__${videoId}")
                                }"
                            )
                        )
                    }
                }
            } else null
        } ?: return null
        // An absent or empty "items" array returns null, while an array with no matching entries
        // returns an empty list.
        return list.toList()
    }
    fun parseSearchDramaList(module: Module, requestMap: Map<String, Any>, response: String, parser: (module:Module, item: JSONObject) -> UNovel?): ListDataHelper.ListResult? {
        val data = checkMsg(module, response)
        if(data == null) return null
        val dramaList = data.optJSONArray("data")
        if(dramaList == null || dramaList.length() <= 0) return null
        val list = mutableListOf<UNovel>()
        repeat(dramaList.length()){
            val dramaObj = dramaList.optJSONObject(it)
            if(dramaObj == null) return@repeat
            val novel = parser(module, dramaObj)
            if(novel != null)list.add(novel)
        }
        // Unlike parseDramaList, a page with no accepted items returns null, so no next-page index
        // is produced.
        if(list.isNotEmpty()){
            val idx = ListDataHelper.ListDataPageIndex()
            // The next offset is the request offset plus the number of items, and the page goes up
            // by one: offset "20" with 10 items gives 30, and page "2" gives 3. Missing or
            // non-numeric values count as offset 0 and page 1.
            val offset = runCatching {requestMap.getOrDefault("offset","0").toString().toInt()}.getOrDefault(0).plus(list.count())
            val page = runCatching {requestMap.getOrDefault("page","1").toString().toInt()}.getOrDefault(1).plus(1)
            idx.querys["page"] = "$page"
            idx.querys["offset"] = "$offset"
            return ListDataHelper.ListResult(list.toList(), idx)
        }
        return null
    }
}
