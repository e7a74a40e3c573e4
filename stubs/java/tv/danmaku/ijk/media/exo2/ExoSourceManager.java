package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import androidx.media3.common.util.Util;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for GSYVideoPlayer's ExoPlayer module (tv.danmaku.ijk.media.exo2, com.github.CarGuo.GSYVideoPlayer:gsyVideoPlayer-exo2), which the registry does not serve; built on media3 (served).
 *
 * Data sources for ExoPlayer and media3 downloads: plain http (with the given headers) and reading
 * through a SimpleCache kept in a folder. A folder has one SimpleCache in the process (media3 allows
 * no second one); each ExoSourceManager that asks for it holds it until release(), and the cache is
 * released when no manager holds it any more (then SimpleCache.delete may clear the folder).
 */
public class ExoSourceManager {

    /** The most a cache folder keeps (least recently used content goes first). */
    public static final long MAX_CACHE_SIZE = 512L * 1024 * 1024;

    private static DatabaseProvider databaseProvider;

    private static final Map<String, SharedCache> CACHES = new HashMap<>();

    private static final class SharedCache {
        final SimpleCache cache;
        int holders;

        SharedCache(SimpleCache cache) {
            this.cache = cache;
        }
    }

    private final Context context;
    private final Map<String, String> headers;
    private final Set<String> heldFolders = new HashSet<>();

    private ExoSourceManager(Context context, Map<String, String> headers) {
        this.context = context.getApplicationContext();
        this.headers = headers == null ? new LinkedHashMap<>() : new LinkedHashMap<>(headers);
    }

    public static ExoSourceManager newInstance(Context context, Map<String, String> headers) {
        return new ExoSourceManager(context, headers);
    }

    /** The one database the caches and download indexes share. */
    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context.getApplicationContext());
        }
        return databaseProvider;
    }

    /** Plain http(s), following redirects across protocols, sending headers with every request. */
    public static DataSource.Factory getHttpDataSourceFactory(Context context, boolean preview, String userAgent,
                                                              Map<String, String> headers) {
        String agent = userAgent == null || userAgent.isEmpty() ? Util.getUserAgent(context, "GSYVideoPlayer") : userAgent;
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
                .setUserAgent(agent)
                .setAllowCrossProtocolRedirects(true)
                .setConnectTimeoutMs(DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS)
                .setReadTimeoutMs(DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS);
        if (headers != null && !headers.isEmpty()) {
            factory.setDefaultRequestProperties(headers);
        }
        return factory;
    }

    /** The folder's SimpleCache, held by this manager until release(). */
    public Cache getCacheSingleInstance(Context context, File cacheDir) {
        String key;
        try {
            key = cacheDir.getCanonicalPath();
        } catch (IOException e) {
            key = cacheDir.getAbsolutePath();
        }
        synchronized (CACHES) {
            SharedCache shared = CACHES.get(key);
            if (shared == null) {
                shared = new SharedCache(new SimpleCache(cacheDir,
                        new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE), getDatabaseProvider(context)));
                CACHES.put(key, shared);
            }
            if (heldFolders.add(key)) {
                shared.holders++;
            }
            return shared.cache;
        }
    }

    /**
     * Where the player reads from: files, assets and content uris directly, http(s) with this
     * manager's headers; through the cache in cacheDir when cache is set.
     */
    public DataSource.Factory getDataSourceFactory(boolean cache, File cacheDir) {
        DataSource.Factory upstream = new DefaultDataSource.Factory(context,
                getHttpDataSourceFactory(context, false, null, headers));
        if (!cache) {
            return upstream;
        }
        File dir = cacheDir != null ? cacheDir : defaultCacheDir(context);
        return new CacheDataSource.Factory()
                .setCache(getCacheSingleInstance(context, dir))
                .setUpstreamDataSourceFactory(upstream)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    /** The cache folder used when none is given. */
    public static File defaultCacheDir(Context context) {
        return new File(context.getCacheDir(), "exo");
    }

    /** Lets go of the caches this manager holds; a cache nobody holds any more is released. */
    public void release() {
        synchronized (CACHES) {
            for (String key : heldFolders) {
                SharedCache shared = CACHES.get(key);
                if (shared != null && --shared.holders <= 0) {
                    CACHES.remove(key);
                    shared.cache.release();
                }
            }
            heldFolders.clear();
        }
    }
}
