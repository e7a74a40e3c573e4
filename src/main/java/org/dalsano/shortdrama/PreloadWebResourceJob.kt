/*
 * Preloads one web resource into a file cache and returns at once if its URL is already cached. It
 * tries a bundled asset first. It then checks the cache again and, if the URL is still not cached,
 * falls back to a network download. Each stream it gets is saved through app.saveWebResourceCache,
 * and any record that call returns is appended to the shared preloadCache list.
 */
package org.dalsano.shortdrama

import java.io.File

import org.dalsano.core.extension.getPreloadWebCacheDir
import org.dalsano.core.extension.webResourceCached
import org.dalsano.shortdrama.api.ApiRepo
import org.dalsano.shortdrama.api.bean.WebResource
import org.dalsano.shortdrama.cache.FileHelper
import org.dalsano.shortdrama.dbv1.UrlResourceCache

internal suspend fun preloadWebResourceJob(
    r: WebResource,
    app: raldeRexApp,
    preloadCache:ArrayList<UrlResourceCache>,
) {
    val webResourceUrl = r.url
    // 缓存里面有url,就返回；
    if (webResourceCached(webResourceUrl)) {
        return
    }
    val fileName = r.assetPath ?: ""
    val url = r.url
    val contentType = r.contentType
    val mimeType = r.mimeType
    // The cache file is named from the string hash of url, content type and mime type joined by
    // '#', so any change to one of them picks a different .bin file.
    val checkSum = "$url#$contentType#$mimeType".hashCode()
    val target = File(getPreloadWebCacheDir(app), "$checkSum.bin")
    FileHelper.deleteFileSafely(target)

    if (fileName.isNotEmpty()) {
        // Errors from reading the asset are swallowed, so the download step still runs.
        kotlin.runCatching {
            // 第一次读取assets
            FileHelper.readAssetsDataForInputStream(app, fileName)?.let { inputSteam ->
                val urlRC = app.saveWebResourceCache(r, target, inputSteam)
                urlRC?.let { preloadCache.add(urlRC) }
            }
        }
    }
    // 再次判定
    if (webResourceCached(webResourceUrl)) {
        return
    }
    kotlin.runCatching {
        // 第二次下载
        ApiRepo.apiRepo.downloadWebResource(r)?.let { inputSteam ->
            FileHelper.deleteFileSafely(target)
            val urlRC = app.saveWebResourceCache(r, target, inputSteam)
            urlRC?.let { preloadCache.add(urlRC) }
        }
    }
}
