/*
 * Caches one episode's playback resource both as a Room row, unique per novel_id and episodeId,
 * and as Gson JSON. When enX is true, save() packs res_sig, m3u8_url and sig_url into contentEnX
 * and load() restores them from it, with loaded recording whether the restore has run. Data read
 * from JSON or the database needs loaded cleared and load() called before its URLs are read, and
 * save() called before it is stored.
 */
package org.dalsano.shortdrama.dbv1

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import org.jalbelia.outsea.core.Booster
import org.dalsano.core.extension.GSON

@Entity(
    tableName = "episode_contents",
    indices = [Index(value = ["episodeId", "novel_id"], unique = true)])
@TypeConverters(Converters.ChapterConverters::class, Converters.StringHashMapConverters::class)
class EpisodeContentCache : Serializable {

    companion object {

        fun fromJson(strJson: String?): EpisodeContentCache? {
            return try {
                val rc = GSON.fromJson(strJson, EpisodeContentCache::class.java)
                // The JSON can carry loaded as true, so it is reset here to force load() to run;
                // any exception returns null.
                rc.loaded = false
                rc.load()
                return rc
            } catch (err: Throwable) {
                null
            }
        }

        fun toJson(cache: EpisodeContentCache): String {
            cache.save()
            return GSON.toJson(cache)
        }
    }

    @Ignore
    var loaded: Boolean = true
    @PrimaryKey(autoGenerate = true) var id: Int = 0
    var novel_id: String = ""
    var episodeId: String = ""
    var name: String = ""
    var cachedEnabled: Boolean = true
    var headers: Map<String, String>? = null
    var cacheInfo: String = ""
    var t: Long = 0
    var enX = true
    var contentEnX: String = ""
    var updatedBy: Long = 0
    var contentType: Int = -1
    var res_sig: String? = null
    var m3u8_url: String? = null
    var sig_url: String? = null
    var others: Map<String, String>? = null
    var contentMode: Int = 0

    // 读取的是 cachedEnabled，写入的值不影响它
    @Ignore
    var enableCached: Boolean = false
        get() = cachedEnabled

    @Ignore
    var videoUrl: String? = null
        get() {
            if (!loaded) {
                load()
            }
            // Prefers a non-empty m3u8_url, then sig_url, then an empty string, so the result is
            // never null: with m3u8_url empty and sig_url null it yields "".
            return if (m3u8_url.isNullOrEmpty()) sig_url ?: "" else m3u8_url ?: ""
        }

    @Ignore
    fun canPlay() = !videoUrl.isNullOrEmpty()

    // 从 contentEnX 还原 res_sig、m3u8_url、sig_url
    fun load() {
        if (loaded) {
            return
        }
        // Set before decoding, so a failure inside the try leaves the URL fields unchanged and is
        // not retried.
        loaded = true
        try {
            if (enX) {
                val sz = Booster.dx1(contentEnX)
                val resultType = object : TypeToken<Map<String, String>>() {}.type
                val dict: Map<String, String> = GSON.fromJson(sz, resultType)
                res_sig = dict.getOrDefault("res_sig", "")
                m3u8_url = dict.getOrDefault("m3u8_url", "")
                sig_url = dict.getOrDefault("sig_url", "")
            }
        } catch (_err: Throwable) {

        }
    }

    // 把 res_sig、m3u8_url、sig_url 写回 contentEnX
    fun save() {
        // Skipped while undecoded, so fields not yet restored from contentEnX cannot overwrite it.
        if (!loaded) {
            return
        }
        if (enX) {
            val payload = GSON.toJson(mapOf<String, String>("res_sig" to (res_sig ?: ""), "m3u8_url" to (m3u8_url ?: ""), "sig_url" to (sig_url ?: "")))
            if (!payload.isNullOrEmpty())
                contentEnX = Booster.x1(payload)
        }
    }

    @Ignore
    fun toJson(): String = GSON.toJson(this)

    @Ignore
    fun expired(): Boolean {
        return false
    }

    fun seekOnSupported(): Boolean = true

    fun supportCacheWithPlay(): Boolean = !videoUrl.isNullOrEmpty()


}
