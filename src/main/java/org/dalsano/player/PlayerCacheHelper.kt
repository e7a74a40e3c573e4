/*
 * Pre-caches media urls in the background with Media3 DownloadManager, one manager per content id,
 * and clears per-drama cache directories. download builds a content id and returns early if a task
 * with that id is already registered. Otherwise it creates a task whose DownloadManager writes
 * into the cache for the given directory, registers the task in downloadingTasks and resumes it.
 * Listener callbacks post removeTask to the main thread when a download ends, is removed or its
 * manager goes idle, and release moves the shutdown of the managers onto the shared executor.
 * downloadingTasks is touched from both the main thread and the executor, so every access locks on
 * the SimpleCache class object.
 */
package org.dalsano.player

import android.net.Uri
import androidx.annotation.MainThread
import androidx.annotation.OptIn
import androidx.annotation.WorkerThread
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.playerCacheDir
import org.dalsano.core.extension.runOnUI
import org.dalsano.core.util.XUtil
import tv.danmaku.ijk.media.exo2.ExoSourceManager

@OptIn(UnstableApi::class)
object PlayerCacheHelper {
    /**
     * Shared by task release and by every DownloadManager built in newTask as its work executor.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(6, CustomThreadFactory())

    /**
     * Holds at most one task per contentId, because DownloadTask equality uses only that id.
     */
    private val downloadingTasks: HashSet<DownloadTask> = hashSetOf()

    /**
     * Builds a cache key from the md5 of the url without its query, keeping a short
     * file extension of the last path segment, if there is one.
     */
    @JvmStatic
    fun buildCacheKey(url: String): String {
        // Everything from the last question mark on is dropped, so the same file with different
        // query strings gets the same key.
        val cacheKey: String = if (url.contains("?")) {
            val index = url.lastIndexOf('?')
            url.substring(0, index)
        } else {
            url
        }
        val dotIndex = cacheKey.lastIndexOf('.')
        val slashIndex = cacheKey.lastIndexOf('/')
        // The extension is kept only when the last dot follows the last slash and at most four
        // characters follow it. For v.mp4, the dot index plus 6 exceeds the length by 2, so mp4 is
        // kept; for v.abcde it equals the length, so the extension is dropped.
        val identifier = if (dotIndex == -1 || dotIndex <= slashIndex || dotIndex + 6 <= cacheKey.length) {
            ""
        } else {
            cacheKey.substring(dotIndex + 1)
        }
        val key = XUtil.md5(cacheKey)
        return if (identifier.isEmpty()) {
            key
        } else {
            "$key.$identifier"
        }
    }

    /**
     * Hashes the full url, query included, unlike buildCacheKey, so urls that differ only in their
     * query get distinct ids.
     */
    private fun buildContentId(cacheId: String, url: String): String {
        return "$cacheId-${XUtil.md5(url)}"
    }

    /**
     * Reports every directory as unlocked, so the checks in clearCache and download never stop
     * them.
     */
    fun cacheIsLocked(cacheDir: File): Boolean {
        return false
    }

    @WorkerThread
    private fun clearCache(cacheDir: File) {
        if (!cacheIsLocked(cacheDir)) {
            // Deletes the cached files in this directory together with their entries in the shared
            // database provider.
            SimpleCache.delete(cacheDir, ExoSourceManager.getDatabaseProvider(appCtx))
        }
    }

    /**
     * Returns playerCacheDir/dramaId in exo mode and null otherwise, in which case clearDramaCache
     * does nothing.
     */
    private fun dramaCacheDir(dramaId: Int): File? {
        return if (PlayerGlobalConfig.exoPlayerMode) {
            val cacheRoot = appCtx.playerCacheDir.absolutePath
            File(cacheRoot + File.separatorChar + dramaId)
        } else {
            null
        }
    }

    @MainThread
    private fun finishTaskIfExist(contentId: String): Boolean {
        // Returns false when a matching task was found and released, and true when none was
        // registered.
        return synchronized(SimpleCache::class.java) {
            downloadingTasks.find { it.contentId == contentId }
        }?.let {
            finshTaskForcely(it)
            false
        } ?: true
    }

    @MainThread
    private fun finshTaskForcely(task: DownloadTask) {
        // Any exception from release is swallowed, so the main-thread caller keeps going.
        runCatching {
            task.release()
        }
    }

    class DownloadTask(
        val contentId: String,
        var cacheDir: File?,
        val url: String,
        var downloadManager: DownloadManager?,
        var exoSourceManager: ExoSourceManager?
    ) {
        private var released: Boolean = false

        /**
         * Equality and hash use only contentId, so downloadingTasks.add returns false for a second
         * task with the same id.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as DownloadTask

            if (contentId != other.contentId) return false

            return true
        }

        override fun hashCode(): Int {
            return contentId.hashCode()
        }

        @MainThread
        fun release() {
            if (released) {
                return
            }
            released = true
            val downloadManager = this.downloadManager
            val exoSourceManager = this.exoSourceManager
            // The fields are cleared on the calling thread before the work is queued. Because
            // removeTask matches by manager identity, later listener callbacks no longer find this
            // task.
            this.downloadManager = null
            this.exoSourceManager = null
            runCatching {
                // Each step has its own runCatching, so a failure in one still lets the next step
                // run and the task still leaves the set.
                executor.submit {
                    runCatching {
                        exoSourceManager?.release()
                    }
                    runCatching {
                        downloadManager?.release()
                    }
                    runCatching {
                        synchronized(SimpleCache::class.java) {
                            downloadingTasks.remove(this)
                        }
                    }
                    this.cacheDir = null
                }
            }.onFailure {
                runCatching {
                    synchronized(SimpleCache::class.java) {
                        downloadingTasks.remove(this)
                    }
                }
                this.cacheDir = null
            }
        }

        @MainThread
        fun start() {
            // Does nothing after release, since the manager field is null by then.
            this.downloadManager?.resumeDownloads()
        }
    }

    @MainThread
    private fun newTask(
        contentId: String,
        url: String,
        headers: Map<String, String>?,
        cacheDir: File
    ): DownloadTask? {
        val exoSourceManager = ExoSourceManager.newInstance(appCtx, headers)
        // When the cache for cacheDir cannot be obtained, nothing is registered and download
        // reports false.
        val cacheSingle: Cache = runCatching {
            exoSourceManager.getCacheSingleInstance(appCtx, cacheDir)
        }.getOrNull() ?: return null
        val downloadManager = DownloadManager(
            appCtx,
            ExoSourceManager.getDatabaseProvider(appCtx),
            cacheSingle,
            ExoSourceManager.getHttpDataSourceFactory(
                appCtx,
                false,
                "",
                headers
            ),
            executor
        )
        downloadManager.maxParallelDownloads = 3
        // The content id doubles as the download id, matching the key that downloadingTasks is
        // checked against.
        downloadManager.addDownload(
            DownloadRequest.Builder(
                contentId,
                Uri.parse(url)
            ).build()
        )
        val newTask = DownloadTask(
            contentId = contentId,
            cacheDir = cacheDir,
            url = url,
            downloadManager = downloadManager,
            exoSourceManager = exoSourceManager
        )
        // Each callback posts removeTask through runOnUI to meet its main-thread requirement.
        downloadManager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(
                downloadManager: DownloadManager,
                download: Download,
                finalException: Exception?
            ) {
                // Ends the task once this download reaches a terminal state or fails with an
                // exception.
                if (download.isTerminalState || finalException != null) {
                    runOnUI {
                        PlayerCacheHelper.removeTask(downloadManager)
                    }
                }
            }

            override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
                if (downloadManager.isIdle) {
                    runOnUI {
                        PlayerCacheHelper.removeTask(downloadManager)
                    }
                }
            }

            override fun onIdle(downloadManager: DownloadManager) {
                runOnUI {
                    PlayerCacheHelper.removeTask(downloadManager)
                }
            }
        })
        return newTask
    }

    @MainThread
    internal fun removeTask(downloadManager: DownloadManager) {
        runCatching {
            synchronized(SimpleCache::class.java) {
                // Matched by reference, so an already released task, whose manager field is null,
                // is skipped.
                downloadingTasks.find { it.downloadManager === downloadManager }
            }?.let {
                finshTaskForcely(it)
            }
        }
    }

    @WorkerThread
    fun clearDramaCache(dramaId: Int) {
        dramaCacheDir(dramaId)?.let {
            // listFiles returns null when the directory is missing or unreadable, so nothing is
            // cleared then.
            val files = it.listFiles { file: File? -> file != null && file.isDirectory } ?: return
            for (file in files) {
                clearCache(file)
            }
        }
    }

    @MainThread
    fun download(
        url: String,
        headers: Map<String, String>?,
        cacheId: String,
        cacheDir: String,
        finishExisted: Boolean,
        tag: String? = null
    ): Boolean {
        if (url.isEmpty()) {
            return false
        }
        val cacheDirm = File(cacheDir)
        if (cacheIsLocked(cacheDirm)) {
            return false
        }
        val contentId = buildContentId(cacheId, url)
        // An id that is already registered counts as success and starts nothing new.
        synchronized(SimpleCache::class.java) {
            val found = downloadingTasks.any { it.contentId == contentId }
            if (found) {
                return true
            }
        }
        val newTask = newTask(contentId, url, headers, cacheDirm) ?: return false
        // start runs only when add accepted the task; otherwise download returns false.
        return synchronized(SimpleCache::class.java) { downloadingTasks.add(newTask) }.also {
            if (it) {
                newTask.start()
            }
        }
    }

    @MainThread
    fun finishDownloadTaskIfExist(url: String, cacheId: String) {
        // An empty url or cacheId returns without looking up any task.
        if (url.isEmpty() || cacheId.isEmpty()) {
            return
        }
        val contentId = buildContentId(cacheId, url)
        finishTaskIfExist(contentId = contentId)
    }

    class CustomThreadFactory : ThreadFactory {
        override fun newThread(r: Runnable?): Thread {
            return Thread(r).apply {
                // Uncaught exceptions in pool threads are passed to printStackTraceOnDebug.
                uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e ->
                    e.printStackTraceOnDebug()
                }
            }
        }
    }
}
