package org.dalsano.core.extension

/**
 * Parses a ConstraintLayout dimension ratio ("W,16:9", "16:9" or "1.5") and returns it as
 * width / height, or null when the text is not a usable ratio.
 */
fun String?.checkConstraintLayoutDimensionRatio(): Float? {
    var ratio = this?.trim() ?: return null
    if (ratio.isEmpty()) return null
    val comma = ratio.indexOf(',')
    if (comma > 0) {
        val side = ratio.substring(0, comma)
        if (!side.equals("W", true) && !side.equals("H", true)) return null
        ratio = ratio.substring(comma + 1)
    }
    val colon = ratio.indexOf(':')
    val value = if (colon >= 0) {
        val w = ratio.substring(0, colon).trim().toFloatOrNull() ?: return null
        val h = ratio.substring(colon + 1).trim().toFloatOrNull() ?: return null
        if (w <= 0f || h <= 0f) return null
        w / h
    } else {
        ratio.toFloatOrNull() ?: return null
    }
    return if (value > 0f && value.isFinite()) value else null
}

@JvmName("checkConstraintLayoutDimensionRatioOf")
fun checkConstraintLayoutDimensionRatio(ratio: String?): Float? = ratio.checkConstraintLayoutDimensionRatio()
