package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import androidx.media3.datasource.DataSource;

import java.io.File;
import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer), which the registry does not serve.
 * Plays while caching: gives the player the data source that reads through the cache, and clears a
 * cache.
 */
public interface ICacheManager {

    /** The source to read url from, keeping what is read in cachePath (a default place when null). */
    DataSource.Factory getDataSourceFactory(Context context, String url, Map<String, String> headers, File cachePath);

    /** Drops what is cached in cachePath (or the default place) for url. */
    void clearCache(Context context, File cachePath, String url);

    /** Lets go of the cache this manager holds. */
    void release();
}
