package org.dalsano.core.extension

import org.dalsano.core.util.XUtil
import org.dalsano.shortdrama.dbv1.UrlResourceCache
import org.dalsano.shortdrama.dbv1.getAppDbV1

/**
 * The cache record of [url] (keyed by the MD5 of the URL) when its file is still on disk.
 */
private fun cachedResource(url: String?): UrlResourceCache? {
    if (url.isNullOrEmpty()) return null
    return runCatching {
        getAppDbV1().urlResourceCacheDao.data(XUtil.md5(url))?.takeIf { it.isCached(url) }
    }.getOrNull()
}

/**
 * Whether the image at this URL has been downloaded into the preload cache.
 */
fun String?.imageUrlCached(): Boolean = cachedResource(this) != null

@JvmName("imageUrlCachedOf")
fun imageUrlCached(url: String?): Boolean = url.imageUrlCached()

/**
 * The local path of the cached image, else the URL itself ("" for null), so it can always be
 * loaded.
 */
fun String?.imageUrlcachedPath(): String =
    cachedResource(this)?.cachedPath?.takeIf { it.isNotEmpty() } ?: (this ?: "")

@JvmName("imageUrlcachedPathOf")
fun imageUrlcachedPath(url: String?): String = url.imageUrlcachedPath()

/**
 * Whether the web resource at this URL (from the web pack) is in the cache.
 */
fun webResourceCached(url: String?): Boolean = cachedResource(url) != null

/**
 * The cache record (file, MIME type, encoding) of the web resource at this URL, when cached.
 */
fun String?.webResourceCacheData(): UrlResourceCache? = cachedResource(this)
