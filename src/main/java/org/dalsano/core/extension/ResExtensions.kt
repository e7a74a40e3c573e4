package org.dalsano.core.extension

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.StringRes

/**
 * The app's string for this resource id.
 */
fun @receiver:StringRes Int.appStr(): String = appCtx.getString(this)

/**
 * dp to pixels with the system display metrics, truncated like [Int.dp].
 */
fun Int.getDp(): Int = dp

fun Float.getDp(): Float = dp

val Float.dp: Float
    @JvmName("dpValue")
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp

@JvmName("dpOf")
fun getDp(value: Float): Float = value.dp
