package org.dalsano.core.util

object XMResources {
    @JvmStatic
    fun dpToPx(dp: Int): Int = Utils.dpToPx(dp)
}
