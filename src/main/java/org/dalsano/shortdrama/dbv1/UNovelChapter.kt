package org.dalsano.shortdrama.dbv1

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.io.Serializable
import java.util.LinkedHashMap
import kotlin.math.max
import org.quavitix.app.R
import org.dalsano.quavitix.artmoze.optString
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.cache.EncryptX

/**
 * Because of this unique index, the DAO's REPLACE insert swaps out an existing row for the same
 * novel and episode instead of adding a second one.
 */
@Entity(
    tableName = "t_n_chapters",
    indices = [Index(
        value = ["novel_id", "episode_id"],
        unique = true,
    )]
)
@TypeConverters(
    Converters.HashMapConverters::class,
)
data class UNovelChapter(
    var novel_id: String,
    var episode_id: String,
    var title: String,
    var author: String,
    var lock: Int, //是不是收费
    var order: Int = 0,
    var status: Int = 0,
    var cover_url: String? = null,
    var desc: String? = null,
    var resUrl: String = "",
    var other: Map<String, String>? = null
) : Serializable {
    @Ignore
    var isComingSoon: Boolean = false
        get() = status == 1

    @Ignore
    var isOnLine: Boolean = false
        get() = status == 0


    var volume: Boolean = false

    val vip: Int
        get() = lock

    @Ignore
    fun desc(): String = desc.takeIf { !it.isNullOrEmpty() } ?: ""

    @get:Ignore
    val isAudioReady: Boolean
        get() {
            // If mp3Time fails toInt, runCatching turns it into 0, so the chapter counts as not
            // ready.
            val count = runCatching { other?.optString("mp3Time", "0")?.toInt() ?: 0 }.getOrElse { 0 }
            return resUrl.isNotEmpty() && count > 0
        }

    // Audio length is kept in "other" under "mp3Time"
    @get:Ignore
    var audioSize: Int
        get() = if (resUrl.isNotEmpty()) {
            runCatching { other?.optString("mp3Time", "0")?.toInt() ?: 0 }.getOrElse { 0 }
        } else 0
        set(value) {
            // Copies the current map, or starts an empty one, so other keys survive and only
            // mp3Time is added or overwritten. The getter still returns 0 while resUrl is empty,
            // even after a set.
            other = (other?.toMutableMap() ?: LinkedHashMap()).apply {
                put("mp3Time", value.toString())
            }.toMap()
        }

    var consume: Int = 1

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    var contentType: Int = -1

    @get:Ignore
    val fileName: String
        get() = "%05d-%s.onb".format(order, EncryptX.md5("$episode_id" + "_" + order))

    /**
     * Matches the unique index: two objects with the same novel and episode are equal even when
     * their id, order or title differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UNovelChapter
        if (novel_id != other.novel_id) return false
        if (episode_id != other.episode_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = novel_id.hashCode()
        result = 31 * result + episode_id.hashCode()
        return result
    }

    @Ignore
    fun formatTitle(): String {
        val titleFormat =
            appStr(R.string.episode_title_formatter)
        // Order is zero-based, so order 0 shows as 1; max clamps any negative order up to 1.
        return titleFormat.format(max(1, order + 1))
    }


    @Ignore
    fun requestMap(): Map<String, String> {
        return mutableMapOf<String, String>(
            "novel_id" to novel_id,
            "episode_id" to episode_id,
            "resUrl" to resUrl,
        ).apply {
            // Entries from other are added last, so a key such as "resUrl" in other replaces the
            // field's value.
            other?.let {
                putAll(it)
            }
        }.toMap()
    }
}
