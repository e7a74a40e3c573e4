/*
 * Resolves the volume list for a novel, preferring a versioned CDN copy and falling back to an
 * older route based on update time. getVolumes compares the CDN version with the one stored in the
 * app database and reuses the Gson cache when they agree. After a fresh download it writes the
 * version row and the cache together, so later calls can match them.
 */
package org.jalbelia.module.novel.wv.data

import java.io.IOException

import org.jalbelia.module.Ext
import org.jalbelia.module.novel.wv.WvApiRepo
import org.dalsano.core.extension.appCtx
import org.dalsano.shortdrama.cache.CacheHelper
import org.dalsano.shortdrama.dbv1.WvCdnVerInfo
import org.dalsano.shortdrama.dbv1.appDbV1

object VolumeUtils {
    /**
     * Any exception from the cache load is reported as null, the same as a cache miss.
     */
    fun getVolumeFromCache(u_novel_id: String): VolumeCacheObj? {
        return kotlin.runCatching {
            CacheHelper.loadGsonCache(appCtx, u_novel_id, VolumeCacheObj::class.java)
        }.getOrNull()
    }

    @Throws(IOException::class)
    fun getVolumes(u_novel_id: String): VolumeCacheObj? {
        val novelId = Ext.Id(u_novel_id) ?: ""
        val cdnInfo = WvApiRepo.apiRepo.getCDNVolumeInfo(u_novel_id)
        val dbInfo = appDbV1.getWvCdnVerDao().getVersionInfoById(u_novel_id)

        var obj: VolumeCacheObj? = null
        var cached: VolumeCacheObj? = null
        // The CDN route is taken only when the info call succeeded and reports s3exist 1;
        // otherwise control goes straight to the old route.
        if (cdnInfo != null && cdnInfo.code == 0 && cdnInfo.s3exist == 1) {
            val dbVersion = dbInfo?.version ?: 0
            // With database version 5 and CDN version 5, a non-old cache saved at cdnVersion 5
            // with a non-empty list returns without downloading. With CDN version 6, the cache is
            // skipped and the volumes are downloaded.
            if ( dbVersion >= cdnInfo.version) {
                cached = getVolumeFromCache(u_novel_id)
                if (cached != null && !cached.oldVolume  && cached.cdnVersion == dbVersion) {
                    val list = cached.list
                    if (list != null && list.isNotEmpty()) {
                        return cached
                    }
                }
            }


            val voObj = WvApiRepo.apiRepo.getCDNVolume(u_novel_id, cdnInfo.cdnUrl, cdnInfo.version.toString())
            var list = voObj?.list
            if (list.isNullOrEmpty()) {
                // fall back to the S3 copy
                list = WvApiRepo.apiRepo.getS3Volume(u_novel_id, cdnInfo.cdnUrl, cdnInfo.version.toString())?.list
            }
            // If both CDN and S3 yield nothing, control falls through to the old route and reuses
            // any cache already loaded above.
            if (list != null && list.isNotEmpty()) {
                //cache and save version
                val verInfo = WvCdnVerInfo()
                verInfo.apply {
                    this.version = cdnInfo.version
                    this.u_novel_id = u_novel_id
                    this.oldBeanUpdateTime = 0
                }

                obj = VolumeCacheObj().apply {
                   this.cdnVersion = cdnInfo.version
                   this.oldVolume = false
                   this.list = list
                }
                appDbV1.getWvCdnVerDao().createOrUpdateVersionInfo(verInfo)
                CacheHelper.saveGsonCache(appCtx, u_novel_id, obj!!)
                return obj
            }
        }

        //老版本
        var oldBeanUpdateTime = dbInfo?.oldBeanUpdateTime ?: 0L
        if (cached == null) {
            cached = getVolumeFromCache(u_novel_id)
        }
        // The old cache is reused only if its updateTime equals the stored oldBeanUpdateTime and
        // volumeUpdate returns a non-null reply that does not report code 0 with isUpdate 1.
        if (cached != null && cached.oldVolume && oldBeanUpdateTime == cached.updateTime.toLong()) {
            var ret = WvApiRepo.apiRepo.volumeUpdate(novelId, oldBeanUpdateTime)
            if (ret != null && !(ret.code == 0 && ret.isUpdate == 1)) {
                val cachedList = cached.list
                if (cachedList != null && cachedList.isNotEmpty()) {
                    return cached
                }
                // Reached only when no update was flagged but the cached list is empty; the
                // server's updatetime is then stored with the refetched list.
                oldBeanUpdateTime = ret.updatetime
            }
        }


        val bean = WvApiRepo.apiRepo.getOldBookVolume(u_novel_id)
        bean?.apply {
            if ("0" == bean.error_code) {
                if (bean.list.isNotEmpty()) {
                    val verInfo = WvCdnVerInfo()
                    verInfo.apply {
                        // Version -1 marks an old-route entry, so any CDN version of 0 or more
                        // later fails the version check and bypasses this cache.
                        this.version = -1
                        this.u_novel_id = u_novel_id
                        this.oldBeanUpdateTime = oldBeanUpdateTime
                    }

                    obj = VolumeCacheObj().apply {
                        this.cdnVersion = -1
                        this.oldVolume = true
                        this.updateTime = oldBeanUpdateTime.toInt()
                        this.list = bean.list
                    }
                    appDbV1.getWvCdnVerDao().createOrUpdateVersionInfo(verInfo)
                    CacheHelper.saveGsonCache(appCtx, u_novel_id, obj!!)
                    return obj
                }
            }
        }
        // Null here means every route failed or returned an empty list.
        return obj
    }
}
