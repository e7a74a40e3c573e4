/*
 * Supplies the two banner indicator drawable resource IDs, index 0 then 1, as a new array on each
 * invoke.
 */
package com.wellevel.wv.store.competitive

import kotlin.Function0
import org.quavitix.app.R

internal object BoardAdapterCompanionBannerIndicatorDrawableArrayClosure2 :
    Function0<IntArray> {
    override fun invoke(): IntArray {
        return intArrayOf(
            R.drawable.banner_indicator_drawable_0,
            R.drawable.banner_indicator_drawable_1,
        )
    }
}
