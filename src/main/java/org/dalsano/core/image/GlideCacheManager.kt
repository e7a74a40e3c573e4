/*
 * Suspending helpers that run Glide on the IO dispatcher to check, fetch and warm its cache for
 * image URLs. Each blocking submit().get() sits inside withContext(Dispatchers.IO), and
 * runCatching absorbs failures, so callers get false, nothing, or a partial map instead of an
 * exception. Only preDownloadImages writes files of its own, into the preload cache directory.
 */
package org.dalsano.core.image

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dalsano.core.app.FileUtils
import org.dalsano.core.extension.getPreloadImageCacheDir

object GlideCacheManager {

    suspend fun isImageCached(context: Context, imageUrl: String): Boolean {
        // An empty URL counts as cached, so callers skip it without touching Glide.
        if (imageUrl.isEmpty()) return true
        return withContext(Dispatchers.IO) {
            runCatching {
                // Blocks until Glide resolves the URL to a file; any exception becomes false
                // through getOrDefault.
                val file = Glide.with(context).asFile().load(imageUrl).submit().get()
                file.exists()
            }.getOrDefault(false)
        }
    }

    suspend fun preDownloadImage(context: Context, imageUrl: String) {
        withContext(Dispatchers.IO) {
            runCatching {
                // The result and any failure are discarded; only the cache side effect matters.
                Glide.with(context).downloadOnly().load(imageUrl).submit().get()
            }
        }
    }

    // Downloads every image in parallel, stores it as a JPEG in the preload cache directory
    // and returns a map from URL to the saved file path
    suspend fun preDownloadImages(
        context: Context,
        imageUrls: List<String>,
    ): Map<String, String> {
        // Only successful loads add an entry, so a failed URL is simply missing from the result.
        val resultMap = mutableMapOf<String, String>()
        val cacheDir = context.getPreloadImageCacheDir()
        FileUtils.createFolderIfNotExist(cacheDir)
        withContext(Dispatchers.IO) {
            // map launches every job before forEach joins any, so the downloads overlap.
            imageUrls.map { url ->
                launch {
                    runCatching {
                        val newBitmap = Glide.with(context).asBitmap().load(url)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .submit()
                            .get(900, TimeUnit.SECONDS)
                        // Named by the URL's hashCode, so a URL listed twice writes one file and
                        // one entry.
                        val picFile = File(cacheDir, "${url.hashCode()}.jpg")
                        val fos = FileOutputStream(picFile)
                        runCatching {
                            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        }
                        runCatching {
                            fos.flush()
                            fos.close()
                        }
                        // Downloads run on several IO threads at once
                        synchronized(resultMap) {
                            resultMap[url] = picFile.absolutePath
                        }
                    }.onFailure { it.printStackTrace() }
                }
            }.forEach {
                it.join()
            }
        }
        return resultMap
    }

    suspend fun preloadImageWithCacheStrategy(context: Context, imageUrl: String) {
        withContext(Dispatchers.IO) {
            // preload starts the load and returns at once without waiting for the image.
            Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .preload()
        }
    }

}
