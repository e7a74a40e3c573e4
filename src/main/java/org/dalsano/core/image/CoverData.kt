package org.dalsano.core.image

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.bumptech.glide.Priority
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.dalsano.core.util.Utils

/**
 * Loads an image (URL, data:, content:, res:// or file path) into [imageView] without a fade.
 * [withGradient] darkens the bottom of the image so text laid over it stays readable;
 * [isPriority] loads it ahead of other images; [radius] (px) rounds the [cornerType] corners.
 */
fun setCoverData(
    context: Context,
    imageView: ImageView,
    url: String?,
    withGradient: Boolean = false,
    isPriority: Boolean = false,
    radius: Int = 0,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
) {
    var request = ImageLoader.load(context, Utils.formatImageUrl(url))
        .dontAnimate()
        .priority(if (isPriority) Priority.IMMEDIATE else Priority.NORMAL)
    if (radius > 0) {
        request = request.transform(RoundedCornersTransformation(radius, 0, cornerType))
    }
    request.into(imageView)
    imageView.foreground = if (withGradient) {
        GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(Color.argb(0x99, 0, 0, 0), Color.TRANSPARENT)
        )
    } else {
        null
    }
}
