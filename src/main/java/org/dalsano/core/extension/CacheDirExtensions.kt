package org.dalsano.core.extension

import android.content.Context
import java.io.File

/**
 * The external cache directory when storage is mounted, else the internal one.
 */
fun Context.getExternalCache(): File = externalCacheDir ?: cacheDir

/**
 * Where the player keeps its cached video data.
 */
fun Context.getPlayerCacheDir(): File = File(getExternalCache(), "player")

@JvmName("playerCacheDirOf")
fun getPlayerCacheDir(context: Context): File = context.getPlayerCacheDir()

val Context.playerCacheDir: File
    @JvmName("playerCacheDirValue")
    get() = getPlayerCacheDir()

/**
 * Where preloaded web resources (web pack files) are stored.
 */
fun Context.getPreloadWebCacheDir(): File = File(filesDir, "preload_web")

@JvmName("preloadWebCacheDirOf")
fun getPreloadWebCacheDir(context: Context): File = context.getPreloadWebCacheDir()

/**
 * Where preloaded images (splash, push and dialog images) are stored.
 */
fun Context.getPreloadImageCacheDir(): File = File(filesDir, "preload_image")

@JvmName("preloadImageCacheDirOf")
fun getPreloadImageCacheDir(context: Context): File = context.getPreloadImageCacheDir()

/**
 * Where ad resources are stored.
 */
fun Context.getAdResourceCacheDir(): File = File(getExternalCache(), "ad_resource")

@JvmName("adResourceCacheDirOf")
fun getAdResourceCacheDir(context: Context): File = context.getAdResourceCacheDir()

/**
 * Whether the player may preload the next episodes; on unless the setting "enablePreload" is off.
 */
fun Context.getEnablePreload(): Boolean = getPrefBoolean("enablePreload", true)

@JvmName("enablePreloadOf")
fun getEnablePreload(context: Context): Boolean = context.getEnablePreload()
