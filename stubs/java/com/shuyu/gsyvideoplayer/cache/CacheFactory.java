package com.shuyu.gsyvideoplayer.cache;

import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * Stand-in for GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer), which the registry does not serve.
 * Which ICacheManager plays-while-caching: set once (by class), a new one made for each prepare.
 * Without a setting it is ExoPlayerCacheManager.
 */
public final class CacheFactory {

    private static Class<? extends ICacheManager> cacheManagerClass;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<? extends ICacheManager> managerClass) {
        cacheManagerClass = managerClass;
    }

    public static ICacheManager getCacheManager() {
        Class<? extends ICacheManager> c = cacheManagerClass;
        if (c == null) {
            return new ExoPlayerCacheManager();
        }
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create cache manager " + c.getName(), e);
        }
    }
}
