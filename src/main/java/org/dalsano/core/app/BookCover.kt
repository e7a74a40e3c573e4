package org.dalsano.core.app

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import org.quavitix.app.R
import org.dalsano.core.image.ImageLoader

/**
 * Book covers: the default cover shows while loading and when the cover cannot be loaded.
 */
object BookCover {

    @JvmStatic
    fun load(context: Context, path: String?): RequestBuilder<Drawable> {
        return ImageLoader.load(context, path)
            .placeholder(R.drawable.ic_default_cover)
            .error(R.drawable.ic_default_cover)
    }
}
