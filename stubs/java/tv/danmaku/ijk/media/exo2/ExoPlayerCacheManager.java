package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.Cache;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;
import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer's ExoPlayer module (tv.danmaku.ijk.media.exo2, com.github.CarGuo.GSYVideoPlayer:gsyVideoPlayer-exo2), which the registry does not serve; built on media3 (served).
 *
 * Plays while caching with media3's own cache (a SimpleCache per folder, see ExoSourceManager).
 */
public class ExoPlayerCacheManager implements ICacheManager {

    private ExoSourceManager sourceManager;

    @Override
    public DataSource.Factory getDataSourceFactory(Context context, String url, Map<String, String> headers, File cachePath) {
        release();
        sourceManager = ExoSourceManager.newInstance(context, headers);
        return sourceManager.getDataSourceFactory(true, cachePath);
    }

    @Override
    public void clearCache(Context context, File cachePath, String url) {
        File dir = cachePath != null ? cachePath : ExoSourceManager.defaultCacheDir(context);
        ExoSourceManager manager = ExoSourceManager.newInstance(context, null);
        try {
            Cache cache = manager.getCacheSingleInstance(context, dir);
            for (String key : cache.getKeys()) {
                if (url == null || key.equals(url)) {
                    cache.removeResource(key);
                }
            }
        } finally {
            manager.release();
        }
    }

    @Override
    public void release() {
        if (sourceManager != null) {
            sourceManager.release();
            sourceManager = null;
        }
    }
}
