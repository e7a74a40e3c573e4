/*
 * Builds and starts Glide image requests for the app, mostly from a path string whose form decides
 * what Glide receives: the string itself for empty, data or absolute URLs, a Uri for the content
 * scheme, and otherwise a File, falling back to the string if building the File request throws.
 * The setImageData family and its wrappers get a request from these load overloads. They then
 * optionally turn off animation and pick a transformation chain from radius, crop and the extra
 * transformations. Finally they set the placeholder and load into the ImageView. Other helpers
 * fetch a file synchronously on a worker thread, preload into the disk cache, or hand a decoded
 * bitmap to a callback.
 */
package org.dalsano.core.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.WorkerThread
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import java.io.File
import java.util.concurrent.ExecutionException

import jp.wasabeef.glide.transformations.BitmapTransformation
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import org.quavitix.app.R
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.isAbsUrl
import org.dalsano.core.extension.isContentScheme
import org.dalsano.core.extension.isDataUrl
import org.dalsano.core.extension.isResDrawable
import org.dalsano.core.util.Utils
import splitties.resources.color

/**
 * Holds no fields; every request starts from Glide.with on the caller's context, so each request's
 * lifetime follows whatever Glide ties to that context.
 */
object ImageLoader {
    @JvmStatic
    @WorkerThread
    @Throws(InterruptedException::class, ExecutionException::class)
    fun downloadImage(context: Context, path: String?): File? {
        val formatPath = Utils.formatImageUrl(path)

        // The branch is chosen from the raw path, while every branch loads formatPath; only the
        // content-scheme branch converts to a Uri, and the last branch tries a File first.
        val builder: RequestBuilder<File> = if (path.isNullOrEmpty()){
            Glide.with(context).downloadOnly().load(formatPath)
        } else if(path.isDataUrl){
            Glide.with(context).downloadOnly().load(formatPath)
        } else if (path.isAbsUrl){
            Glide.with(context).downloadOnly().load(formatPath)
        } else if(path.isContentScheme){
            Glide.with(context).downloadOnly().load(formatPath.toUri())
        } else {
            runCatching {
                Glide.with(context).downloadOnly().load(File(formatPath))
            }.getOrElse {
                Glide.with(context).downloadOnly().load(formatPath)
            }
        }
        // submit() with no size asks for the original size, and get() waits for that result.
        return builder.submit().get()
    }

    /**
     * Same path dispatch as the Drawable loader, but the resource is requested as a File and the
     * path is passed unformatted.
     */
    private fun loadFile(context: Context, path: String?): RequestBuilder<File> {
        return if (path.isNullOrEmpty()){
            Glide.with(context).asFile().load(path)
        } else if (path.isAbsUrl){
            Glide.with(context).asFile().load(path)
        } else if(path.isContentScheme){
            Glide.with(context).asFile().load(path.toUri())
        } else {
            // Wrapping the File construction means any exception while building that request falls
            // back to loading the raw string.
            runCatching {
                Glide.with(context).asFile().load(File(path))
            }.getOrElse {
                Glide.with(context).asFile().load(path)
            }
        }
    }

    fun load(context: Context, drawable: Drawable?): RequestBuilder<Drawable> {
        return Glide.with(context).load(drawable)
    }

    private fun load(context: Context, bitmap: Bitmap): RequestBuilder<Drawable> {
        return Glide.with(context).load(bitmap)
    }

    /**
     * Glide decodes the array as encoded image data; a null array is passed straight to Glide.
     */
    fun load(context: Context, bytes: ByteArray?): RequestBuilder<Drawable> {
        return Glide.with(context).load(bytes)
    }

    /**
     * Circle-crops the image from coverUrl, with radius passed as the first argument of
     * CropCircleWithBorderTransformation together with borderColor, which defaults to the app's
     * transparent color; default_image is the placeholder.
     */
    @JvmStatic
    fun setCircleImageData(
        context: Context, imageView: ImageView,
        coverUrl: String?,
        @DrawableRes default_image: Int,
        withoutAni: Boolean = true,
        radius: Int = 0,
        @ColorInt borderColor: Int = splitties.init.appCtx.color(R.color.transparent),
        extralAnimations: List<BlurTransformation>? = null
    ) {
        val req = load(context, Utils.formatImageUrl(coverUrl))
        if (withoutAni){
            req.dontAnimate()
        }
        if (radius > 0) {
            if (extralAnimations.isNullOrEmpty()){
                req.transform(CropCircleWithBorderTransformation(radius, borderColor))
            } else {
                // MultiTransformation applies its members in list order, so the extra
                // transformations run first and the circle crop last; for example, [blur] becomes
                // blur, then circle crop.
                val items = listOf(*extralAnimations.toTypedArray(), CropCircleWithBorderTransformation(radius, borderColor))
                req.transform(MultiTransformation(*items.toTypedArray()))
            }
        }else {
            if (extralAnimations.isNullOrEmpty()){
                req.dontTransform()
            } else {
                // With radius 0 and extras present, the circle transformation is still appended,
                // receiving 0 as its first argument.
                val items = listOf(*extralAnimations.toTypedArray(), CropCircleWithBorderTransformation(radius, borderColor))
                req.transform(MultiTransformation(*items.toTypedArray()))
            }
        }
        // The placeholder is set just before into(), which starts the load and clears any earlier
        // Glide request on this view.
        req.placeholder(default_image).into(imageView)
    }

    /**
     * Cover variant that forwards to the overload taking crop, with the placeholder defaulting to
     * ic_default_cover.
     */
    @JvmStatic
    fun setCoverData(
        context: Context,
        imageView: ImageView,
        coverUrl: String?,
        withoutAni: Boolean = true,
        crop: Boolean = false,
        radius: Int = 0,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
        extralAnimations: List<BitmapTransformation>? = null,
        default_cover: Int = R.drawable.ic_default_cover
    ) {
        setImageData(context, imageView, coverUrl, default_cover, withoutAni, crop, radius, cornerType, extralAnimations)
    }

    @JvmStatic
    fun setImageData(
        context: Context,
        imageView: ImageView,
        coverUrl: String?,
        @DrawableRes default_image: Int,
        withoutAni: Boolean = true,
        radius: Int = 0,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
        extralAnimations: List<BitmapTransformation>? = null
    ) {
        // The explicit false for crop makes this call resolve to the overload below that takes
        // crop, not recurse into this one.
        setImageData(context, imageView, coverUrl, default_image, withoutAni, false, radius, cornerType, extralAnimations)
    }

    /**
     * Chooses transformations from three inputs: radius > 0 adds rounded corners with margin 0 on
     * cornerType, crop puts CenterCrop first, and extras sit between. For example, radius 8, crop
     * true and [blur] give CenterCrop, then blur, then rounding by 8. With radius 0, no crop and
     * no extras, dontTransform() keeps the bitmap as decoded.
     */
    @JvmStatic
    fun setImageData(
        context: Context,
        imageView: ImageView,
        coverUrl: String?,
        @DrawableRes default_image: Int,
        withoutAni: Boolean,
        crop: Boolean,
        radius: Int = 0,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
        extralAnimations: List<BitmapTransformation>? = null
    ) {
        val req = load(context, Utils.formatImageUrl(coverUrl))
        if (withoutAni){
            req.dontAnimate()
        }
        if (radius > 0) {
            if (extralAnimations.isNullOrEmpty()){
                if (crop){
                    // transform() with two arguments applies them in order: crop to the view's
                    // bounds, then round the corners of the cropped bitmap.
                    req.transform(CenterCrop(), RoundedCornersTransformation(radius, 0, cornerType))
                }else {
                    req.transform(RoundedCornersTransformation(radius, 0, cornerType))
                }
            } else {
                val transformation: MultiTransformation<Bitmap> = if (crop){
                    val items = listOf(CenterCrop(), *extralAnimations.toTypedArray(), RoundedCornersTransformation(radius, 0, cornerType))
                    MultiTransformation(*items.toTypedArray(),)
                } else {
                    val items = listOf(*extralAnimations.toTypedArray(), RoundedCornersTransformation(radius, 0, cornerType))
                    MultiTransformation(*items.toTypedArray())
                }
                req.transform(transformation)
            }
        }else {
            if (extralAnimations.isNullOrEmpty()){
                if (crop) {
                    req.transform(CenterCrop())
                } else {
                    // Nothing is requested, so the image keeps the size and shape Glide decodes it
                    // at.
                    req.dontTransform()
                }
            } else {
                val transformation: MultiTransformation<Bitmap> = if (crop){
                    val items = listOf(CenterCrop(), *extralAnimations.toTypedArray())
                    MultiTransformation(*items.toTypedArray(),)
                } else {
                    val items = listOf(*extralAnimations.toTypedArray())
                    MultiTransformation(*items.toTypedArray())
                }
                req.transform(transformation)
            }
        }

        req.placeholder(default_image).into(imageView)
    }

    /**
     * Loads the resource default_image itself, which also serves as its own placeholder; unlike
     * the string overloads, crop defaults to true here.
     */
    @JvmStatic
    fun setImageData(
        context: Context, imageView: ImageView, @DrawableRes default_image: Int, crop: Boolean = true,
        withoutAni: Boolean = true,
        radius: Int = 0,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
        extralAnimations: List<BlurTransformation>? = null
    ) {
        val req = load(context, default_image)
        if (withoutAni){
            req.dontAnimate()
        }
        if (radius > 0) {
            if (extralAnimations.isNullOrEmpty()){
                if (crop){
                    req.transform(CenterCrop(), RoundedCornersTransformation(radius, 0, cornerType))
                }else {
                    req.transform(RoundedCornersTransformation(radius, 0, cornerType))
                }
            } else {
                if (crop){
                    val items = listOf(*extralAnimations.toTypedArray(), RoundedCornersTransformation(radius, 0, cornerType))
                    // CenterCrop and the MultiTransformation go in as two transformations, so the
                    // crop runs before the extras and the rounding, the same order as in the
                    // string overload.
                    req.transform(CenterCrop(), MultiTransformation(*items.toTypedArray()))
                } else {
                    val items = listOf(*extralAnimations.toTypedArray(), RoundedCornersTransformation(radius, 0, cornerType))
                    req.transform(MultiTransformation(*items.toTypedArray()))
                }
            }
        }else {
            if (extralAnimations.isNullOrEmpty()){
                if (crop) {
                    req.transform(CenterCrop())
                } else {
                    req.dontTransform()
                }
            } else {
                if (crop){
                    val items = listOf(*extralAnimations.toTypedArray())
                    req.transform(CenterCrop(), MultiTransformation(*items.toTypedArray()))
                } else {
                    val items = listOf(*extralAnimations.toTypedArray())
                    req.transform(MultiTransformation(*items.toTypedArray()))
                }
            }
        }

        req.placeholder(default_image).into(imageView)
    }


     /**
      * Builds a request only when the file exists and is readable; the transformation rules match
      * the string overload, with crop defaulting to true.
      */
     @JvmStatic
     fun setImageData(
        context: Context,
        imageView: ImageView,
        imageFile: File,
        @DrawableRes default_image: Int,
        withoutAni: Boolean = true,
        crop: Boolean = true,
        radius: Int = 0,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
        extralAnimations: List<BitmapTransformation>? = null
    ) {
        if (imageFile.exists() && imageFile.canRead()) {
            val req = load(context, imageFile)
            if (withoutAni){
                req.dontAnimate()
            }
            if (radius > 0) {
                if (extralAnimations.isNullOrEmpty()){
                    val transformation: MultiTransformation<Bitmap> = if (crop){
                        // Even the cases with one transformation are wrapped in
                        // MultiTransformation; the applied order is the same as in the other
                        // overloads.
                        MultiTransformation(CenterCrop(), RoundedCornersTransformation(radius, 0, cornerType))
                    }else {
                        MultiTransformation(RoundedCornersTransformation(radius, 0, cornerType))
                    }
                    req.transform(transformation)
                } else {
                    val transformation: MultiTransformation<Bitmap> = if (crop){
                        val items = listOf(CenterCrop(), *extralAnimations.toTypedArray(), RoundedCornersTransformation(radius, 0, cornerType))
                        MultiTransformation(*items.toTypedArray(),)
                    } else {
                        val items = listOf(*extralAnimations.toTypedArray(), RoundedCornersTransformation(radius, 0, cornerType))
                        MultiTransformation(*items.toTypedArray())
                    }
                    req.transform(transformation)
                }
            }else {
                if (extralAnimations.isNullOrEmpty()){
                    if (crop) {
                        req.transform(CenterCrop())
                    } else {
                        req.dontTransform()
                    }
                } else {
                    val transformation: MultiTransformation<Bitmap> = if (crop){
                        val items = listOf(CenterCrop(), *extralAnimations.toTypedArray())
                        MultiTransformation(*items.toTypedArray(),)
                    } else {
                        val items = listOf(*extralAnimations.toTypedArray())
                        MultiTransformation(*items.toTypedArray())
                    }
                    req.transform(transformation)
                }
            }

            req.placeholder(default_image).into(imageView)
        } else {
            // No Glide request is made in this branch, so neither rounding nor any other
            // transformation applies to the fallback image.
            imageView.setImageResource(default_image)
        }
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap. A drawable without an
     * intrinsic size, such as a ColorDrawable reporting -1, yields a blank 1×1 bitmap instead,
     * since createBitmap rejects a zero or negative size.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        return if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bounds must match the canvas, or draw() paints at whatever bounds the drawable
            // had before; a 48×48 drawable gets (0, 0, 48, 48). This changes the caller's drawable
            // bounds.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }
    }

    /**
     * Main path dispatch behind setImageData and setCircleImageData; unlike the other dispatchers,
     * it also recognises drawable-resource paths.
     */
    fun load(context: Context, path: String?): RequestBuilder<Drawable> {
        return if (path.isNullOrEmpty()){
            Glide.with(context).load(path)
        } else if(path.isDataUrl){
            Glide.with(context).load(path)
        } else if (path.isAbsUrl){
            Glide.with(context).load(path)
        } else if(path.isResDrawable){
            // null_drawable is the default when the name does not resolve; both outcomes load
            // resId, so an unresolved name loads null_drawable.
            val resId = Utils.drawableRes(path, R.drawable.null_drawable)
            if (resId != R.drawable.null_drawable){
                Glide.with(context).load(resId)
            } else Glide.with(context).load(resId)
        } else if (path.isContentScheme){
            Glide.with(context).load(path.toUri())
        } else {
            runCatching {
                Glide.with(context).load(File(path))
            }.getOrElse {
                Glide.with(context).load(path)
            }
        }
    }

    private fun load(context: Context, @DrawableRes resId:Int): RequestBuilder<Drawable> {
        return Glide.with(context).load(resId)
    }

    /**
     * The nullable variant passes a null id straight to Glide.
     */
    private fun load(context: Context, @DrawableRes resId: Int?): RequestBuilder<Drawable> {
        return Glide.with(context).load(resId)
    }

    private fun load(context: Context, file: File): RequestBuilder<Drawable> {
        return Glide.with(context).load(file)
    }

    private fun load(context: Context, uri: Uri): RequestBuilder<Drawable> {
        return Glide.with(context).load(uri)
    }

    /**
     * Takes its request manager from appCtx, bound through lifecycle(...) to the given lifecycle
     * instead of a caller's context, then applies the same path dispatch without formatting.
     */
    private fun load(lifecycle: Lifecycle, path: String?): RequestBuilder<Drawable> {
        return Glide.with(appCtx).lifecycle(lifecycle).run {
            if (path.isNullOrEmpty()){
                load(path)
            } else if(path.isDataUrl){
                load(path)
            } else if (path.isAbsUrl){
                load(path)
            } else if(path.isContentScheme){
                load(path.toUri())
            } else {
                runCatching {
                    load(File(path))
                }.getOrElse {
                    load(path)
                }
            }
        }
    }
    /**
     * Same dispatch as the Drawable loader, but decodes to a Bitmap; nothing loads until the
     * caller adds a target or calls submit().
     */
    fun loadBitmap(context: Context, path: String?): RequestBuilder<Bitmap> {
        return if (path.isNullOrEmpty()){
            Glide.with(context).asBitmap().load(path)
        } else if(path.isDataUrl){
            Glide.with(context).asBitmap().load(path)
        } else if (path.isAbsUrl){
            Glide.with(context).asBitmap().load(path)
        } else if(path.isContentScheme){
            Glide.with(context).asBitmap().load(path.toUri())
        } else {
            runCatching {
                Glide.with(context).asBitmap().load(File(path))
            }.getOrElse {
                Glide.with(context).asBitmap().load(path)
            }
        }
    }

    /**
     * Fetches and decodes the bitmap with no view attached, so a later request for the same path
     * can come from the cache; AUTOMATIC lets Glide choose what to write to disk.
     */
    fun preload(context: Context, path: String) {
        Glide.with(context).asBitmap().load(path).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).preload()
    }

    /**
     * Skips the path dispatch, so url goes to Glide as a plain string; the result reaches callback
     * through ImageLoaderLoadBitmapClosure3, and the callback type allows a null bitmap.
     */
    fun loadBitmap(context: Context, url: String, callback: (bitmap: Bitmap?) -> Unit) {
        Glide.with(context).asBitmap().load(url).into(ImageLoaderLoadBitmapClosure3(callback))
    }
}
