/*
 * Runs start-up cache work in order: it clears expired cache off the main thread and preloads
 * splash and push images. Unless the start-up version matches the version code, it then reads the
 * bundled web pack config and preloads its resources. Each step catches its own failures, so one
 * failing step does not stop those after it.
 */
package org.dalsano.shortdrama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dalsano.core.extension.getGSON
import org.dalsano.core.util.TimeUtil
import org.dalsano.shortdrama.api.bean.WebPackConfig
import org.dalsano.shortdrama.cache.FileHelper
import org.dalsano.shortdrama.dbv1.getAppDbV1
import org.dalsano.shortdrama.toppush.PushDetailHelper

/**
 * 启动缓存预加载
 */
internal class RaldeRexAppOnCreateClosure7x7(
    private val startUpVersion: Int,
    private val app: raldeRexApp
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // 启动缓存清除
        withContext(Dispatchers.Default){
            // The returned Result is dropped, so a failed cleanup goes unreported.
            cleanExpiredCache()
        }

        // 预加载缓存闪屏图片
        runCatching { app.preloadSplashData() }

        // 加载缓存push图片
        runCatching {
            val pushDetails = getAppDbV1().pushDetailDao.queryAllAvaliables(TimeUtil.getUTCTimeInSeconds())
            // Only records still valid at the current UTC second are loaded, and a null or empty
            // list skips the preload.
            if(pushDetails.isNullOrEmpty()==false){
                PushDetailHelper.preloadPushDetails(pushDetails)
            }
        }

        // A start-up at VERSION_CODE returns here and skips the web resource preload; the check
        // above zero adds nothing once the value equals it.
        if(startUpVersion==raldeRexApp.VERSION_CODE && startUpVersion>0){    // 该启动版本跳过web资源预加载
            return
        }

        // 加载缓存配置web资源
        val webPackConfig = runCatching {
            // A missing or empty asset, or JSON that fails to parse, gives a null config, and the
            // preload below is then skipped.
            FileHelper.readAssetsData(app, "webpack.json")?.let {
                if(it.isNullOrEmpty()==false){
                    getGSON().fromJson(it, WebPackConfig::class.java)
                }else{
                    null
                }
            }
        }.getOrNull()

        // 预加载web资源
        runCatching {
            webPackConfig?.let {  app.preloadWebResources(it) }
        }
    }
}
