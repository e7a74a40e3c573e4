package org.dalsano.drama.cache

import android.content.Context
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import org.dalsano.shortdrama.cache.EncryptX

/**
 * A small on-disk string cache with an expiry per entry, kept in the app's cache directory
 * (cacheDir/ACache). Each entry is one file named after the MD5 of its key; the file holds the
 * expiry time (epoch milliseconds, 0 for none), the key and the value, one per line, so that entries
 * can be found again by key prefix.
 */
class ACache private constructor(private val dir: File) {

    companion object {
        private const val DIR_NAME = "ACache"

        private val instances = ConcurrentHashMap<String, ACache>()

        /**
         * The cache of [context]'s application, one instance per directory.
         */
        @JvmStatic
        fun get(context: Context): ACache {
            val dir = File(context.cacheDir, DIR_NAME)
            return instances.getOrPut(dir.absolutePath) { ACache(dir) }
        }
    }

    /**
     * Helpers for the entry files.
     */
    object ACacheManager {
        const val SUFFIX = ".ac"

        /**
         * True for a regular file whose name ends with [suffix].
         */
        @JvmStatic
        fun matchesSuffix(file: File, suffix: String): Boolean = file.isFile && file.name.endsWith(suffix)
    }

    private class Entry(val deadline: Long, val key: String, val value: String) {
        fun expired(now: Long): Boolean = deadline in 1..now
    }

    private fun fileOf(key: String): File = File(dir, EncryptX.md5(key) + ACacheManager.SUFFIX)

    private fun entryFiles(): Array<File> =
        dir.listFiles { file -> ACacheManager.matchesSuffix(file, ACacheManager.SUFFIX) } ?: emptyArray()

    private fun read(file: File): Entry? {
        val text = runCatching { file.readText(Charsets.UTF_8) }.getOrNull() ?: return null
        val first = text.indexOf('\n')
        val second = if (first < 0) -1 else text.indexOf('\n', first + 1)
        if (second < 0) return null
        val deadline = text.substring(0, first).toLongOrNull() ?: return null
        return Entry(deadline, text.substring(first + 1, second), text.substring(second + 1))
    }

    /**
     * Stores [value] under [key] for [saveTime] seconds (0 or less: no expiry), replacing any
     * earlier value.
     */
    @Synchronized
    fun put(key: String, value: String, saveTime: Int) {
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val deadline = if (saveTime > 0) System.currentTimeMillis() + saveTime * 1000L else 0L
        val file = fileOf(key)
        val tmp = File(dir, file.name + ".tmp")
        tmp.writeText("$deadline\n$key\n$value", Charsets.UTF_8)
        if (!tmp.renameTo(file)) {
            file.delete()
            tmp.renameTo(file)
        }
    }

    /**
     * The value stored under [key], or null when there is none or it has expired (an expired entry
     * is deleted).
     */
    @Synchronized
    fun getAsString(key: String): String? {
        val file = fileOf(key)
        if (!file.exists()) {
            return null
        }
        val entry = read(file)
        if (entry == null || entry.key != key) {
            return null
        }
        if (entry.expired(System.currentTimeMillis())) {
            file.delete()
            return null
        }
        return entry.value
    }

    /**
     * Deletes the entry of [key]; true when there was one.
     */
    @Synchronized
    fun remove(key: String): Boolean = fileOf(key).delete()

    /**
     * Deletes every entry whose key starts with [keyPrefix].
     */
    @Synchronized
    fun clearCacheWithKeyPrefix(keyPrefix: String) {
        for (file in entryFiles()) {
            val entry = read(file)
            if (entry != null && entry.key.startsWith(keyPrefix)) {
                file.delete()
            }
        }
    }

    /**
     * Same as [clearCacheWithKeyPrefix].
     */
    fun removeWithPrefix(prefix: String) {
        clearCacheWithKeyPrefix(prefix)
    }
}
