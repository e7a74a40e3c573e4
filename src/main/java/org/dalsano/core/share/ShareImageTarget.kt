package org.dalsano.core.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.FileProvider
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import org.quavitix.app.R
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

/**
 * Receives the bitmap of [ShareUI.downloadImageAndShare], writes it as a PNG into the cache folder
 * served by the app's FileProvider and opens the system share sheet with it.
 */
class ShareImageTarget(private val context: Context) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        runCatching {
            val dir = File(context.cacheDir, "share").apply { mkdirs() }
            val file = File(dir, "share_image.png")
            FileOutputStream(file).use { resource.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val uri = FileProvider.getUriForFile(context, "org.cc.quavitix.shortdrama.fileprovider", file)
            val shareIntent = Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooser = Intent.createChooser(shareIntent, appStr(R.string.share_to_system))
            if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        }.onFailure {
            ToastHelper.showToast(appStr(R.string.open_uri_failed))
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        ToastHelper.showToast(appStr(R.string.open_uri_failed))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
