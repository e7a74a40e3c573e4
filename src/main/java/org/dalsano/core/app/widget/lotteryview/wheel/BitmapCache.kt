/*
 * Keeps bitmaps in a single shared map keyed by integer id; remove and clear recycle the bitmaps
 * they drop, so callers must stop using them afterwards.
 */
package org.dalsano.core.app.widget.lotteryview.wheel

import android.graphics.Bitmap

import java.util.HashMap

object BitmapCache {
    private val cache = HashMap<Int, Bitmap>()

    fun get(id: Int): Bitmap? = cache[id]

    fun put(id: Int, bitmap: Bitmap) {
        cache.put(id, bitmap)
    }

    fun remove(id: Int) {
        cache.remove(id)?.recycle()
    }

    fun clear() {
        // Recycles only bitmaps not already recycled, then empties the map.
        for ((_, bitmap) in cache) {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        cache.clear()
    }
}
