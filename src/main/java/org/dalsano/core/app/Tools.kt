/*
 * Window, brightness, bitmap, date and dp helpers for activities and views. Several methods catch
 * their own exceptions, log them through printStackTraceOnDebug and return a fallback of null,
 * false or a default value. The asset and file bitmap loaders share one pattern: decode the bounds
 * only, pick a sample size with a halving loop, then decode again from a newly opened stream. The
 * tablet flag is read once, when the object is first used.
 */
package org.dalsano.core.app

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.provider.Settings
import android.view.WindowManager
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.extension.appCtx

@Suppress("unused")
object Tools {

    /**
     * Evaluated once, on first access to Tools. Only XLARGE screens count, so LARGE devices report
     * false.
     */
    private val isTablet
            = (appCtx.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE


    /**
     * Reads from the application context's display metrics, so any Context passed in gives the
     * same value.
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        context.applicationContext.resources.displayMetrics.run {
            return heightPixels
        }
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        context.applicationContext.resources.displayMetrics.run {
            return widthPixels
        }
    }

    /**
     * Treats value as a percentage of the 0..1 window brightness, so 50 becomes 0.5. The
     * attributes are assigned back to the window because changing the LayoutParams alone does not
     * apply them.
     */
    @JvmStatic
    fun setBrightness(activity: Activity, value: Int) {
        try {
            val lp: WindowManager.LayoutParams = activity.window.attributes
            lp.apply {
                this.screenBrightness = (0.01 * value).toFloat()
            }
            activity.window.attributes = lp
        } catch (e: Exception) {
            e.printStackTraceOnDebug()
        }
    }

    /**
     * BRIGHTNESS_OVERRIDE_NONE removes the per-window override, so the system brightness setting
     * applies again.
     */
    @JvmStatic
    fun setBrightnessAuto(activity: Activity) {
        try {
            val lp = activity.window.attributes
            lp.apply {
                this.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
            activity.window.attributes = lp
        } catch (e: Exception) {
            e.printStackTraceOnDebug()
        }
    }

    /**
     * A null argument does nothing and any exception from close() is swallowed, so callers can use
     * this in finally blocks.
     */
    fun close(closeable: Closeable?) {
        if (closeable == null) {
            return
        }
        try {
            closeable.close()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns null for a null or empty path or on any failure. The target is the screen width
     * capped at 400, and scale rises by one for each halving while both sides stay at or above it.
     * For example, 1600x1200 on a 1080-wide screen halves to 800x600 with scale 2, then 300 fails
     * the check.
     */
    fun createBitmapFormAssets(context: Context, imagePath: String?): Bitmap? {
        var inputStream: InputStream? = null
        var bitmap: Bitmap? = null
        try {
            inputStream = if (!imagePath.isNullOrEmpty()) {
                context.assets.open(imagePath)
            } else null
            if (inputStream != null) {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(inputStream, null, options)
                var widthScale = getScreenWidth(appCtx)
                val preWidth = options.outWidth
                val preHeight = options.outHeight
                val maxScale = 400
                if (widthScale > maxScale) {
                    widthScale = maxScale
                }
                var w = preWidth
                var h = preHeight
                var scale = 1
                while (w / 2 >= widthScale && h / 2 >= widthScale) {
                    w /= 2
                    h /= 2
                    scale++
                }
                // The bounds pass consumed the stream, so it is closed and the asset opened again
                // before the real decode. The finally block closes this second stream.
                close(inputStream)
                inputStream = if (!imagePath.isNullOrEmpty()) {
                    context.assets.open(imagePath)
                } else null
                options.inJustDecodeBounds = false
                options.inSampleSize = scale
                bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            }
        } catch (e: Exception) {
            e.printStackTraceOnDebug()
        } finally {
            close(inputStream)
        }
        return bitmap
    }

    /**
     * Uses the same two passes as createBitmapFormAssets with a fixed 70 px target. For example,
     * 300x200 halves to 150x100 with scale 2, then 50 < 70 stops the loop. A null path throws at
     * !!, and that error, like a decode failure, yields null.
     */
    fun createBitmapFormSdcardOrData(context: Context?, imagePath: String?): Bitmap? {
        var inputStream: FileInputStream? = null
        var bitmap: Bitmap?
        try {
            if (!File(imagePath!!).exists()) {
                return null
            }
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            inputStream = FileInputStream(imagePath)
            BitmapFactory.decodeStream(inputStream, null, options)
            var width = options.outWidth
            var height = options.outHeight
            val maxWidth = 70
            var scale = 1
            while (width / 2 >= maxWidth && height / 2 >= maxWidth) {
                width /= 2
                height /= 2
                scale++
            }
            options.inJustDecodeBounds = false
            options.inSampleSize = scale
            close(inputStream)
            inputStream = FileInputStream(imagePath)
            bitmap = BitmapFactory.decodeStream(inputStream, null, options)
        } catch (e: Exception) {
            e.printStackTraceOnDebug()
            bitmap = null
        } finally {
            close(inputStream)
        }
        return bitmap
    }


    /**
     * Both strings must match yyyy-MM-dd HH:mm:ss. The result is true when now minus before is at
     * least defaultDiff ms. For example, 10:00:00 to 10:05:00 with 300000 gives 0, so true. Null
     * or unparsable input returns false.
     */
    @SuppressLint("SimpleDateFormat")
    fun dateDiff(beforeTime: String?, nowTime: String?, defaultDiff: Long): Boolean {
        try {
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val beforeDate = sdf.parse(beforeTime)
            val nowDate = sdf.parse(nowTime)

            val limitTime = nowDate.time - beforeDate.time - defaultDiff
            if (limitTime >= 0) {
                return true
            }

        } catch (e: Exception) {
            e.printStackTraceOnDebug()
        }
        return false
    }

    @SuppressLint("SimpleDateFormat")
    fun getCurrentDate(): String {
        val date = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    fun getCurrentDateTime(): String {
        val date = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    fun getCurrentTime(): String {
        val date = Date()
        val sdf = SimpleDateFormat("HH:mm")
        return sdf.format(date)
    }

    /**
     * Converts dp to px by density and adds 0.5 so truncation rounds to the nearest value. For
     * example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    fun getPixel(context: Context, dip: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (dip * scale + 0.5).toInt()
    }

    /**
     * Rescales the system 0..255 setting to 0..100 with integer math, so 128 * 100 / 255 = 50. If
     * the read fails, the starting value 5 is returned.
     */
    fun getSystemBrightness(context: Context): Int {
        var screenBrightness = 5
        try {
            screenBrightness = Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
            screenBrightness = screenBrightness * 100 / 255
        } catch (e: Exception) {
            e.printStackTraceOnDebug()
        }
        return screenBrightness
    }

    fun isTablet(): Boolean {
        return isTablet
    }

    /**
     * Scales width and height separately to the exact target, so the aspect ratio can change. For
     * example, 200x100 to 100x100 uses 0.5 and 1.0. A null src or a failure returns null.
     */
    fun lessenBitmap(src: Bitmap?, destWidth: Int, destHeigth: Int): Bitmap? {
        var outBitmap: Bitmap? = null
        if (src == null) {
            return null
        } else {
            try {
                val width = src.width
                val height = src.height
                val matrix = Matrix()
                val scaleWidht = destWidth.toFloat() / width.toFloat()
                val scaleHeight = destHeigth.toFloat() / height.toFloat()
                matrix.postScale(scaleWidht, scaleHeight)
                outBitmap = Bitmap.createBitmap(
                    src, 0, 0, width, height,
                    matrix, true
                )
            } catch (e: Exception) {
                e.printStackTraceOnDebug()
            }
            return outBitmap
        }
    }

    /**
     * Clears the opposite flag before adding the chosen one, so this method never leaves both
     * fullscreen flags set.
     */
    fun setFullScreen(activity: Activity, isShowStatusBar: Boolean) {
        try {
            if (isShowStatusBar) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            activity.menuInflater
        } catch (e: Exception) {
            e.printStackTraceOnDebug()
        }
    }


}
