package org.dalsano.core.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Size
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The application context, the one splitties holds (the Application registers itself there).
 */
val appCtx: Context
    @JvmName("appCtxValue")
    get() = splitties.init.appCtx

fun getAppCtx(): Context = appCtx

/**
 * The main thread's looper and a handler on it, shared by everything that posts to the UI thread.
 */
val mainLooper: Looper
    get() = Looper.getMainLooper()

val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

@JvmName("mainHandlerOf")
fun getMainHandler(): Handler = mainHandler

/**
 * Runs [block] at once when called on the main thread, else posts it to the main thread.
 */
fun runOnUI(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.post { block() }
    }
}

/**
 * The app's string for [id], from the application context (so the app's locale applies),
 * formatted with [formatArgs] when given.
 */
fun appStr(@StringRes id: Int, vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) appCtx.getString(id) else appCtx.getString(id, *formatArgs)

fun Context.getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Fragment.getCompatColor(@ColorRes id: Int): Int = requireContext().getCompatColor(id)

@JvmName("compatColorOf")
fun getCompatColor(context: Context, @ColorRes id: Int): Int = context.getCompatColor(id)

@JvmName("compatColorOf")
fun getCompatColor(fragment: Fragment, @ColorRes id: Int): Int = fragment.getCompatColor(id)

fun Context.getCompatDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun Fragment.getCompatDrawable(@DrawableRes id: Int): Drawable? = requireContext().getCompatDrawable(id)

/**
 * Height of the system status bar in pixels, 0 when the system names none.
 */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Context.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

@JvmName("statusBarHeightOf")
fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()

val Context.statusBarHeight: Int
    @JvmName("statusBarHeightValue")
    get() = getStatusBarHeight()

/**
 * Height of the system navigation bar in pixels, 0 when the system names none.
 */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Context.getNavigationBarHeight(): Int {
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * The activity's window size in pixels.
 */
fun Activity.getWindowSize(): Size {
    val metrics = resources.displayMetrics
    val decor = window?.decorView
    val width = decor?.width?.takeIf { it > 0 } ?: metrics.widthPixels
    val height = decor?.height?.takeIf { it > 0 } ?: metrics.heightPixels
    return Size(width, height)
}

@JvmName("windowSizeOf")
fun getWindowSize(activity: Activity): Size = activity.getWindowSize()

/**
 * Restarts the app: starts its launcher activity in a new task and kills this process.
 */
fun Context.restart() {
    val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
    intent?.let {
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(it)
    }
    android.os.Process.killProcess(android.os.Process.myPid())
}
