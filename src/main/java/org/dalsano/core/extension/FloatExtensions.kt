package org.dalsano.core.extension

import android.content.res.Resources
import android.util.TypedValue

/**
 * sp to pixels with the system display metrics, like [Int.sp] but kept as a Float (for text sizes
 * such as 13.5f.sp).
 */
val Float.sp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )
