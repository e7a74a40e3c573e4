/*
 * Adapts Glide's CustomTarget to one callback: a ready bitmap is passed through, and clearing the
 * load passes null, meaning the earlier bitmap must no longer be used.
 */
package org.dalsano.core.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageLoaderLoadBitmapClosure3(val callback: (Bitmap?) -> Unit) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
        callback.invoke(null)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.invoke(resource)
    }
}
