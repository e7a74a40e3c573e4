/*
 * Deletes the cached image files of expired push and splash records, then deletes those records.
 * Each record's image URL is hashed with md5 to find its resource-cache entry, and a file is
 * removed only when that entry reports it cached for the same URL.
 */
package org.dalsano.shortdrama

import org.dalsano.core.app.FileUtils
import org.dalsano.core.util.TimeUtil
import org.dalsano.core.util.XUtil
import org.dalsano.shortdrama.dbv1.getAppDbV1

/**
 * 清除过期缓存
 */
internal suspend fun cleanExpiredCache(): Result<Unit> {

    return runCatching {

        // Expiry is checked against the current UTC time in seconds, and this list is reused at
        // the end to delete the rows.
        val pushEntities = getAppDbV1().pushDetailDao.queryAllExpired(TimeUtil.getUTCTimeInSeconds())

        pushEntities.mapNotNull { entity ->

            val imageUrl = entity.imageUrl()
            if (imageUrl.isNullOrEmpty())
                return@mapNotNull null

            val md5 = XUtil.md5(imageUrl)
            var cachePath: String? = null
            getAppDbV1().urlResourceCacheDao.data(md5)?.also { entry ->
                if (entry.isCached(imageUrl)) {
                    cachePath = entry.cachedPath?.replace(  "file://", "")
                }
            }
            cachePath
        }.forEach {
            FileUtils.deleteFile(it)
        }

        // 过滤已过期splash图片
        val splashEntities = getAppDbV1().splashDao.queryAllExpired(TimeUtil.getUTCTimeInSeconds())
        splashEntities.mapNotNull { entity ->

            val imageUrl = entity.imageUrl()
            if (imageUrl.isNullOrEmpty())
                return@mapNotNull null

            val md5 = XUtil.md5(imageUrl)
            var cachePath: String? = null
            getAppDbV1().urlResourceCacheDao.data(md5)?.also { entry ->
                if (entry.isCached(imageUrl)) {
                    cachePath = entry.cachedPath?.replace(  "file://", "")
                }
            }
            cachePath
        }.forEach {
            FileUtils.deleteFile(it)
        }

        // Rows go only after both file passes, since an exception earlier ends runCatching and
        // leaves every row for a later run.
        getAppDbV1().pushDetailDao.delete(*pushEntities.toTypedArray())

        getAppDbV1().splashDao.delete(* splashEntities.toTypedArray())

    }
}
