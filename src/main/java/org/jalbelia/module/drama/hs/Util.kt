/*
 * Turns the encrypted JSON responses of one drama source into UNovel, UNovelChapter,
 * UNovelEpisodeData, BannerFrame and SearchAds objects, and builds the encrypted request headers
 * for that source. Requests and responses both depend on the IV and key stored under "a" and "b"
 * in module.other. headers() AES-encrypts the request parameters with them, and checkMsg() checks
 * the status and decrypts the "data" field before any parse function reads it. The list parsers
 * walk the decrypted "items" array and pass each object to a per-item parser lambda, which for
 * dramas is parseDramaItem. Drama ids are built as module.prex, two underscores, then the source
 * id.
 */
package org.jalbelia.module.drama.hs

import Decoder.BASE64Decoder
import android.content.Context
import android.icu.util.TimeZone
import android.os.Parcelable
import android.telephony.TelephonyManager
import android.util.Base64
import java.net.URLEncoder
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random
import kotlinx.parcelize.Parcelize
import org.jalbelia.module.Module
import org.jalbelia.outsea.core.Booster
import org.quavitix.app.R
import org.json.JSONObject
import org.dalsano.quavitix.artmoze.mapper.BannerFrame
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.GSON
import org.dalsano.core.extension.appStr
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.bean.SearchAds
import org.dalsano.shortdrama.dbv1.UNovel
import org.dalsano.shortdrama.dbv1.UNovelChapter
import org.dalsano.shortdrama.dbv1.UNovelEpisodeData

object Util {
    /**
     * The five drama parser lambdas all delegate to the same parseDramaItem, so search, recommend,
     * ranking, must-look and hot-query items are mapped identically; they exist as separate values
     * so a caller can pass one to parseDramaList or parseSearchDramaList.
     */
    val searchDramaInfoParser: (Module, JSONObject) -> UNovel? =
        { module, jo -> parseDramaItem(module, jo) }
    val recommendsDramaInfoParser: (Module, JSONObject) -> UNovel? =
        { module, jo -> parseDramaItem(module, jo) }
    val rankingsDramaInfoParser: (Module, JSONObject) -> UNovel? =
        { module, jo -> parseDramaItem(module, jo) }
    val mustLookDramaInfoParser: (Module, JSONObject) -> UNovel? =
        { module, jo -> parseDramaItem(module, jo) }
    val hotQueryDramaInfoParser: (Module, JSONObject) -> UNovel? =
        { module, jo -> parseDramaItem(module, jo) }
    /**
     * Hot-search entries are not mapped field by field: the JSON object is re-serialized and
     * deserialized by GSON straight into SearchAds, so field names must match that class.
     */
    val hotSearchParser: (Module, JSONObject) -> SearchAds? =
        { _, jo -> GSON.fromJson(jo.toString(), SearchAds::class.java) }


    /**
     * Returns the default locale's region code, which can be an empty string when the locale has
     * no country.
     */
    fun country(): String {
        return Locale.getDefault().country ?: ""
    }

    /**
     * Yields an empty string when no TelephonyManager is available or the operator name is null;
     * the "CMCC" fallback applies only when the lookup throws.
     */
    fun ISP(context: Context): String {
        return runCatching {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            tm?.networkOperatorName ?: ""
        }.getOrDefault("CMCC")
    }

    /**
     * Reads the ICU default zone id and substitutes "Asia/Shanghai" only when that id is empty.
     */
    fun timeZone(): String {
        val tz = TimeZone.getDefault().id ?: ""
        return tz.ifEmpty { "Asia/Shanghai" }
    }

    /**
     * Reverses encrypt(): the Base64 text is decoded, then AES/CBC-decrypted with the UTF-8 bytes
     * of key and iv, so the key must be 16, 24 or 32 bytes and the iv 16 bytes, or init throws.
     */
    fun decrypt(iv: String, key: String, cipherText: String): String {
        val sk = SecretKeySpec(key.encodeToByteArray(), "AES")
        val ivs = IvParameterSpec(iv.encodeToByteArray())
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, sk, ivs)
        val decoder = BASE64Decoder()
        // A wrong key, IV or corrupted ciphertext makes doFinal throw on padding; the exception is
        // not caught here and reaches the caller.
        val result = cipher.doFinal(decoder.decodeBuffer(cipherText))
        return String(result)
    }

    /**
     * Uses the same key and IV rules as decrypt(), and the UTF-8 bytes of plainText are padded
     * with PKCS7 before encryption.
     */
    fun encrypt(iv: String, key: String, plainText: String): String {
        val sk = SecretKeySpec(key.encodeToByteArray(), "AES")
        val ivs = IvParameterSpec(iv.encodeToByteArray())
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, sk, ivs)
        val result = cipher.doFinal(plainText.encodeToByteArray())
        // NO_WRAP keeps the Base64 output on one line, which matters because the result is sent as
        // a single header value.
        val encode = Base64.encodeToString(result, Base64.NO_WRAP)
        return encode.trim()
    }


    /**
     * Gatekeeper for every response parser here: returns the decrypted payload, or null when the
     * body is not JSON, ret is not 200, data is empty, or either cipher value is missing.
     */
    fun checkMsg(module: Module, response: String): String? {
        val json = runCatching { JSONObject(response) }.onFailure {
            it.printStackTraceOnDebug()
        }.getOrNull() ?: return null
        // A missing "ret" defaults to 0, so a response without a status is rejected the same as an
        // error status.
        if (json.optInt("ret", 0) != 200) return null
        val data = json.optString("data", "")
        if (data.isNullOrEmpty()) return null
        // "a" is passed as the IV and "b" as the key, matching the argument order used by
        // headers().
        val a = module.other.getOrDefault("a", "")
        val b = module.other.getOrDefault("b", "")
        if (a.isNullOrEmpty() || b.isNullOrEmpty()) return null
        // Decryption errors propagate; of the callers in this object only parseUDramaInfo wraps
        // checkMsg in runCatching.
        return decrypt(a, b, data)
    }

    /**
     * Builds the headers for one action: module.basicHeaders plus, when both cipher values exist,
     * a "data" header holding the encrypted JSON of all request parameters.
     */
    fun headers(module: Module, action: String, extraParams: Map<String, String>): Map<String, String> {
        val service = module.actions[action]?.path ?: ""
        val headers = mutableMapOf<String, String>()
        // Order matters: basicParams are copied first so extraParams override any shared keys, and
        // "service" is written last so it always wins over a caller-supplied service entry.
        headers.putAll(module.basicHeaders)
        val params = mutableMapOf<String, String>()
        params.putAll(module.basicParams)
        params.putAll(extraParams)
        // An action missing from module.actions yields an empty service path rather than an error.
        params["service"] = service
        val a = module.other.getOrDefault("a", "")
        val b = module.other.getOrDefault("b", "")
        // Without both "a" and "b" the request carries only the basic headers and no parameters at
        // all.
        if (!a.isNullOrEmpty() && !b.isNullOrEmpty()) {
            val json = GSON.toJson(params.toMap())
            val data = encrypt(a, b, json)
            headers["data"] = data
        }
        return headers.toMap()
    }

    /**
     * Returns null when checkMsg fails or "items" is absent or empty, but an empty list when items
     * exist and every one is skipped or rejected by the parser.
     */
    fun parseDramaList(
        module: Module,
        response: String,
        parser: (Module, JSONObject) -> UNovel?,
    ): List<UNovel>? {
        val data = checkMsg(module, response)
        if (data.isNullOrEmpty()) return null
        val je = JSONObject(data)
        val items = je.optJSONArray("items")
        // Unlike checkMsg, a malformed decrypted payload makes JSONObject throw here, and nothing
        // in this function catches it.
        if (items == null || items.length() <= 0) return null
        val list = mutableListOf<UNovel>()
        for (i in 0 until items.length()) {
            val jo = items.optJSONObject(i) ?: continue
            // Non-object entries are skipped by the continue above, and a null from the parser
            // drops that item without stopping the loop.
            parser.invoke(module, jo)?.let { list.add(it) }
        }
        return list.toList()
    }

    /**
     * Keeps only banners whose jump type is 13 and whose video_id is positive, so a non-empty
     * items array can still produce an empty list.
     */
    fun parseDramaBanner(module: Module, response: String): List<BannerFrame>? {
        val data = checkMsg(module, response)
        if (data.isNullOrEmpty()) return null
        val je = JSONObject(data)
        val items = je.optJSONArray("items")
        if (items == null || items.length() <= 0) return null
        val list = mutableListOf<BannerFrame>()
        for (i in 0 until items.length()) {
            val jo = items.optJSONObject(i) ?: continue
            val jumpType = jo.optInt("jump_type", 0)  //跳转事件（13:跳转短剧）
            val gid = jo.optInt("video_id", 0)
            if (jumpType == 13 && gid > 0) {
                // The id adds the item id to the current time in milliseconds, e.g. a clock of
                // 1000 and item id 5 gives "1005", so repeated parses produce different ids for
                // the same banner.
                val frame = BannerFrame(
                    id = (System.currentTimeMillis() + jo.optInt("id", 0)).toString(),
                    title = jo.optString("title", ""),
                    cover_url = jo.optString("thumb", ""),
                    uri = "${appStr(R.string.app_scheme)}://${appStr(R.string.app_host)}/player?universalId=${
                        URLEncoder.encode("${module.prex}__${gid}")
                    }",
                )
                list.add(frame)
            }
        }
        return list.toList()
    }

    /**
     * Parses a single drama's detail response; any exception inside, including decryption or JSON
     * errors, makes the whole call return null through getOrDefault.
     */
    fun parseUDramaInfo(module: Module, drama_id: String, response: String): UNovel? {
        return runCatching {
            val msg = checkMsg(module, response)
            if (msg.isNullOrEmpty()) return null
            val je = JSONObject(msg)
            // The id used for the result comes from the response body, and a missing id (default
            // -1) rejects the response.
            val drama_id = je.optInt("id", -1)
            if (drama_id < 0) return null
            val channel_id = je.optInt("cid", -1) // 频道ID
            val channel_txt = je.optString("category_name", "")
            val thumb_url = je.optString("thumb", "")
            val cover_url = je.optString("cover", "") //视频封面
            val title = je.optString("name", "") //视频标题

            val user_id = je.optInt("user_id", -1)
            val finish = je.optInt("finish", 0) //1（连载中）2（已完结）
            val introduction = je.optString("description", "") //视频介绍
            val pay_type = je.optInt("pay_type", 0)
            val is_vip = je.optInt("is_vip", 0)
            // When "score" is absent a random value is made: nextInt(1, 10) returns 1 to 9, so the
            // default ranges from "9.1" to "9.9".
            val score = je.optString("score", "9.${Random(System.currentTimeMillis()).nextInt(1, 10)}") //视频评分
            val total_views = je.optInt("total_views", 0) //当前视频浏览热度数值
            val total_favors = je.optInt("total_favors", 0) //当前视频追剧数值
            val tag = je.optString("tag", "")
            val lang_type = je.optInt("lang_type", 0)
            val finish_txt = je.optString("finish_txt", "") //连载状态
            val word_txt = je.optString("word_txt", "") //语言
            val author_id = je.optInt("author_id", -1)
            val author_name = je.optString("author_name", "")
            val is_score = je.optInt("is_score", 0) //用户是否评价
            val is_videoshelf = je.optInt("is_videoshelf", 0) //是否追剧
            val had_read = je.optInt("had_read", 0) //是否看过
            val chapter_id = je.optInt("chapter_id", -1) //最新观看的剧集ID
            var newstChapterTime: Long = 0
            // The newest chapter is built only when its id is positive; otherwise it stays null
            // and episodeUpdateTime falls back to 0.
            val newstChapter: UNovelChapter? =
                je.optJSONObject("newest_chapter")?.let { chapterJo ->  //最新剧集
                    val qid = chapterJo.optInt("id", -1) //集id
                    val title = chapterJo.optString("title", "") //集标题
                    // The server's sort is 1-based and is shifted to 0-based, e.g. sort 1 becomes
                    // 0; a missing sort also becomes 0.
                    val sort = chapterJo.optInt("sort", 1) - 1 //集顺序
                    val video_id = chapterJo.optInt("video_id", -1) //剧id
                    val coins = chapterJo.optInt("coins", 0) //能否使用金币
                    val update_time = chapterJo.optLong("updated", 0L)
                    // The update time is captured before the id check, but it is only used when
                    // the chapter itself is non-null.
                    newstChapterTime = update_time
                    if (qid <= 0) return@let null
                    val cid = "${module.prex}__${video_id}"
                    // With the 0-based sort, index 6 (the seventh episode) is the first marked vip
                    // here.
                    val vip = if (sort > 5) 1 else 0
                    UNovelChapter(cid, qid.toString(), title, "", vip, sort)
                        .apply {
                            this.contentType = 0
                        }
                }
            val guess_likeArr = mutableListOf<String>()
            // Each entry of this array contributes its positive id as "<prex>__<id>"; non-object
            // entries are skipped and ids of 0 or less are dropped.
            val likes = je.optJSONArray("·")
            if (likes != null) {
                for (i in 0 until likes.length()) {
                    val likeId = likes.optJSONObject(i)?.optInt("id", -1) ?: continue
                    if (likeId > 0) guess_likeArr.add("${module.prex}__${likeId}")
                }
            }
            val novel = UNovel()
            novel.id = "${module.prex}__${drama_id}"
            novel.contentType = 0
            novel.title = title ?: ""
            // The thumb image is preferred, and cover is used only when thumb is empty.
            novel.cover_url = thumb_url?.takeIf { it.isNotEmpty() } ?: cover_url ?: ""
            // Every hyphen is removed from the description, not just leading or trailing ones.
            novel.introduction = introduction?.replace("-", "") ?: ""
            novel.total_episodes = -1
            novel.iscompleted = if (finish == 2) 1 else 0
            novel.author = author_name ?: ""
            // The episode count is unknown at this point and stays -1 until parseEpisodes fills it
            // in.
            novel.paid_chapter_start_id = 5
            novel.episodeUpdateTime = if (newstChapter == null) 0L else newstChapterTime
            novel.newstChapter = newstChapter
            novel.newestChapterTitle
            novel.other = mutableMapOf<String, String>()
                .apply {
                }
            novel.lastUpdateBy = TimeUtil.getTimeInSeconds()
            novel.follows = total_favors
            novel.total_views = total_views
            novel.score = "${score}"
            novel.quality = 0
            novel.newFlag = 0
            // Related ids are stored as one string, e.g. ids 12 and 34 give
            // "<prex>__12;<prex>__34".
            novel.guess_like = guess_likeArr.joinToString(";")
            // Full-width commas in tag are normalized to ASCII commas; with a category, e.g.
            // "Romance" and tag "a，b", the result is "Romance,a,b", and without one it is just the
            // normalized tag.
            novel.tags = if (channel_txt.isNullOrEmpty()) {
                tag?.replace("，", ",") ?: ""
            } else {
                mutableListOf(channel_txt).also { it.addAll((tag ?: "").replace("，", ",").split(",")) }
                    .joinToString(",")
            }
            return novel
        }.getOrDefault(null)
    }

    /**
     * Builds the full episode list for a drama and, as a side effect, updates the given novel's
     * total_episodes and episodeUpdateTime to match.
     */
    fun parseEpisodes(module: Module, novel: UNovel, response: String): UNovelEpisodeData? {
        val data = checkMsg(module, response)
        if (data.isNullOrEmpty()) return null
        val je = JSONObject(data)
        val total = je.optInt("total", -1)
        val episodes = je.optJSONArray("items")
        val gid = novel.id
        // Both a positive total and a non-empty items array are required; otherwise null is
        // returned and novel is left untouched.
        return if (total > 0 && episodes != null && episodes.length() > 0) {
            val cachedEpisodes = mutableListOf<UNovelChapter>()
            for (i in 0 until episodes.length()) {
                val jo = episodes.optJSONObject(i) ?: continue
                // Missing ids and titles fall back to the loop index, e.g. the third item without
                // them gets id "2" and title "2".
                val qid = jo.optInt("id", i).toString() //集id
                val title = jo.optString("title", i.toString()) //集标题
                // vip is judged on the raw 1-based sort, so episode 6 onward is vip here, while
                // sort is then shifted to 0-based.
                val vip = if (jo.optInt("sort", i + 1) >= 6) 1 else 0
                val sort = jo.optInt("sort", i + 1) - 1  //集顺序
                val videoRef = jo.optString("source_path", "") ?: ""
                val a = module.other.getOrDefault("a", "")
                val b = module.other.getOrDefault("b", "")
                // The video reference is processed with Booster.x1 only when both cipher values
                // exist; otherwise the episode is stored with an empty video string.
                val video = if (!a.isNullOrEmpty() && !b.isNullOrEmpty())
                    Booster.x1(videoRef)
                else
                    ""
                // Only the "base64V2" entry carries the video; the other link keys are always
                // empty strings.
                cachedEpisodes.add(
                    UNovelChapter(
                        gid, qid, title, "", vip, sort, 0, "", "", "", mapOf(
                            "base64" to "",
                            "base64V1" to "",
                            "base64V2" to video,
                            "mp4_link" to "",
                        )
                    )
                )
            }
            // The same timestamp is written to the novel and to the returned episode data, so both
            // record one update moment.
            novel.run {
                total_episodes = total
                val timeInSeconds = TimeUtil.getTimeInSeconds()
                episodeUpdateTime = timeInSeconds
                UNovelEpisodeData(
                    cachedEpisodes.toList(), gid, total, timeInSeconds
                )
            }
        } else null
    }

    /**
     * Works like parseDramaList but collects SearchAds through the given parser, with the same
     * null versus empty-list rules.
     */
    fun parseHotSearchWordsList(
        module: Module,
        response: String,
        parser: (Module, JSONObject) -> SearchAds?,
    ): List<SearchAds>? {
        val data = checkMsg(module, response)
        if (data.isNullOrEmpty()) return null
        val je = JSONObject(data)
        val items = je.optJSONArray("items")
        if (items == null || items.length() <= 0) return null
        val list = mutableListOf<SearchAds>()
        for (i in 0 until items.length()) {
            val jo = items.optJSONObject(i) ?: continue
            parser.invoke(module, jo)?.let { list.add(it) }
        }
        return list.toList()
    }

    /**
     * Same flow as parseDramaList: null when checkMsg fails or items are missing or empty, and an
     * empty list when every item is dropped.
     */
    fun parseSearchDramaList(
        module: Module,
        response: String,
        parser: (Module, JSONObject) -> UNovel?,
    ): List<UNovel>? {
        val data = checkMsg(module, response)
        if (data.isNullOrEmpty()) return null
        val je = JSONObject(data)
        val items = je.optJSONArray("items")
        if (items == null || items.length() <= 0) return null
        val list = mutableListOf<UNovel>()
        for (i in 0 until items.length()) {
            val jo = items.optJSONObject(i) ?: continue
            parser.invoke(module, jo)?.let { list.add(it) }
        }
        return list.toList()
    }


    /**
     * Every list defaults to empty, so an instance can be created with no arguments and parcelled
     * without null lists.
     */
    @Parcelize
    class CategoryConfig(
        val category: List<Category> = listOf<Category>(),
        val pay_type: List<VIPType> = listOf<VIPType>(),
        val finish_type: List<FinishType> = listOf<FinishType>(),
    ) : Parcelable

    @Parcelize
    data class Category(
        val id: Int,
        val title: String,
        val channel_id: Int,
        val lang_type: Int,
    ) : Parcelable

    @Parcelize
    data class VIPType(
        val id: Int,
        val title: String,
    ) : Parcelable

    @Parcelize
    data class FinishType(
        val id: Int,
        val title: String,
    ) : Parcelable

    data class Chapter(
        val id: Int,
        val title: String,
        val sort: Int,
        val videoId: Int,
        val coins: Int,
        val updated: Long,
    )

    data class GuessLike(
        val id: Int,
        val thumb: String,
        val cover: String,
        val name: String,
        val tag: String,
        val totalViews: Int,
        val intersectTagNum: Int,
    )
}

// Builds a UNovel from a single drama item of a list response
private fun parseDramaItem(module: Module, je: JSONObject): UNovel? {
    // Maps one list item the same way parseUDramaInfo maps a detail response, and any exception
    // returns null so the list parsers just drop the item.
    return runCatching {
        val gid = je.optInt("id", -1) //剧ID
        val channel_txt = je.optString("category_name", "")
        val thumb_url = je.optString("thumb", "")
        val cover_url = je.optString("cover", "") //视频封面
        // The same random default applies: a missing score becomes "9.1" to "9.9" from a
        // time-seeded Random.
        val score = je.optString("score", "9.${Random(System.currentTimeMillis()).nextInt(1, 10)}") //视频评分
        val introduction = je.optString("description", "") //视频介绍
        val title = je.optString("name", "") //视频标题

        //当前视频最新剧集
        val newest_chapter = je.optJSONObject("newest_chapter")
            ?.let<JSONObject, UNovelChapter?> { jo ->
                val qid = jo.optInt("id", -1) //集id
                val title = jo.optString("title", "") //集标题
                val sort = jo.optInt("sort", 1) - 1 //集顺序
                val video_id = jo.optInt("video_id", -1) //剧id
                // A chapter with no positive id is discarded, leaving newstChapter null and
                // episodeUpdateTime at 0.
                if (qid <= 0) return@let null
                val cid = "${module.prex}__${video_id}"
                val vip = if (sort > 5) 1 else 0
                UNovelChapter(cid, qid.toString(), title, "", vip, sort)
                    .apply { this.contentType = 0 }
            }
        val tag = je.optString("tag", "")
        val total_views = je.optInt("total_views", 0) //当前视频浏览热度数值
        val total_favors = je.optInt("total_favors", 0) //当前视频追剧数值
        val finish = je.optInt("finish", 0) //1（连载中）2（已完结）
        val author_name = je.optString("author_name", "") //剧作者名称

        val guess_likeArr = mutableListOf<String>()
        val likes = je.optJSONArray("·")
        if (likes != null) {
            for (i in 0 until likes.length()) {
                val likeId = likes.optJSONObject(i)?.optInt("id", -1) ?: continue
                if (likeId > 0) guess_likeArr.add("${module.prex}__${likeId}")
            }
        }

        UNovel()
            .apply {
                this.id = "${module.prex}__${gid}"
                this.contentType = 0
                this.title = title ?: ""
                this.cover_url = if (thumb_url.isNullOrEmpty()) cover_url ?: "" else thumb_url
                this.introduction = introduction?.replace("-", "") ?: ""
                this.total_episodes = -1
                this.iscompleted = if (finish == 2) 1 else 0
                this.author = author_name ?: ""
                this.paid_chapter_start_id = 5
                // The update time here is read from the item's top-level "updated" field, not from
                // the newest chapter object, and is used only when that chapter exists.
                this.episodeUpdateTime = if (newest_chapter == null) 0L else je.optLong("updated", 0L)
                this.newstChapter = newest_chapter
                this.other = mutableMapOf<String, String>()
                    .apply {
                    }
                this.lastUpdateBy = TimeUtil.getTimeInSeconds()
                this.follows = total_favors
                this.total_views = total_views
                this.score = "$score"
                this.quality = 0
                this.newFlag = 0L
                this.guess_like = guess_likeArr.joinToString(";")
                // channel_txt is trimmed only for this emptiness check; a non-blank value is added
                // untrimmed as the first tag before the comma-split tags.
                this.tags = if (channel_txt?.trim().isNullOrEmpty()) {
                    tag?.replace("，", ",") ?: ""
                } else {
                    mutableListOf(channel_txt)
                        .also { it.addAll((tag ?: "").replace("，", ",").split(",")) }
                        .joinToString(",")
                }
            }
    }.getOrDefault(null)
}
