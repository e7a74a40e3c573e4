/*
 * Holds one chapter's content plus status fields and round-trips through GSON JSON. When enX is
 * set, toJson passes content through Booster.x1 into contentEnX and blanks content. fromJson then
 * calls load, which restores content with Booster.dx1. The factory methods build either success
 * entries or error entries, and the error entries' code makes enableCached false.
 */
package org.dalsano.shortdrama.dbv1

import java.io.Serializable
import org.jalbelia.outsea.core.Booster
import org.dalsano.core.extension.GSON

class ContentCache : Serializable {
    var id: Int = 0
    var novel_id: String = ""
    var episode_id: String = ""
    var name: String = ""

    var cacheInfo: String = ""
    var contentType: Int = -1
    var content: String = ""
    var contentEnX: String = ""

    var loaded: Boolean = false
    /**
     * Does nothing when already loaded and content is present; a failure in Booster.dx1 is
     * swallowed and content is left as it was.
     */
    fun load(){
        if (loaded && content.isNotEmpty()) return
        kotlin.runCatching {
            if (enX) content = Booster.dx1(contentEnX)
        }
    }

    /**
     * enableCached is recomputed on every read, e.g. code 1 with cachedEnabled true gives false.
     */
    var enX: Boolean = false
    // 由 code 和 cachedEnabled 计算得出
    var enableCached: Boolean = false
        get() = code == 0 && cachedEnabled
    var cachedEnabled: Boolean = true

    // 0:成功 其他:错误
    var code: Int = 0

    var contentMode: Int = 0

    var headers: Map<String, String>? = null
    var others: Map<String, String>? = null
    var other: Map<String, String> = emptyMap()

    companion object {

        fun createNovelContent(novel: UNovel, c: UNovelChapter,
                               content: String, encrypt: Boolean = true,
                               cached: Boolean = true,
                               other: Map<String, String> = mapOf())
            = ContentCache().apply {
            novel_id = novel.id
            episode_id = c.episode_id
            name = c.title ?: ""
            this.content = content
            contentType = novel.contentType
            this.cachedEnabled = cached
            enX = encrypt
        }
        // Error entries carry the message in content and set code 1, so enableCached is false.
        // They keep enX false, so the message is serialized as plain text.
        fun createForErrorMsg(srcBookId: String, c: UNovelChapter, errorMsg: String) = ContentCache().apply {
            episode_id = c.episode_id
            novel_id = srcBookId
            name = c.title
            contentMode = 0
            code = 1
            content = errorMsg
        }

        // Same as the UNovel overload, but contentType is fixed at 1.
        fun createNovelContent(novelId: String,
                               chapterId: String,
                               chapterName: String,
                               content: String,
                               encrypt: Boolean = true,
                               cached: Boolean = true,
                               other: Map<String, String> = mapOf())
                = ContentCache().apply {
            novel_id = novelId
            episode_id = chapterId
            name = chapterName
            contentType = 1
            this.content = content
            this.cachedEnabled = cached
            enX = encrypt
        }

        // Resets loaded so that load does its work on the freshly parsed object; malformed JSON
        // yields null.
        fun fromJson(strJson: String?): ContentCache? {
            return kotlin.runCatching {
                GSON.fromJson(strJson, ContentCache::class.java).also {
                    it.loaded = false
                    it.load()
                }
            }.getOrNull()
        }
        // Mutates the passed cache: when enX was set, content is empty after this call, so read it
        // again through load or from fromJson's result.
        fun toJson(cache: ContentCache): String {
            if (cache.enX && cache.content?.isNotEmpty() == true) {
                cache.contentEnX = Booster.x1(cache.content)
                cache.content = ""
            }
            cache.loaded = false
            return GSON.toJson(cache)
        }
    }
}
