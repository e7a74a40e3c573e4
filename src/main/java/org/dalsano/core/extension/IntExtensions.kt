/*
 * Converts sp and dp to pixels with the system display metrics, and masks either 16-bit half of an
 * Int.
 */
package org.dalsano.core.extension

import android.content.res.Resources
import android.util.TypedValue

val Int.sp: Int get() = TypedValue.applyDimension(
  TypedValue.COMPLEX_UNIT_SP,
  this.toFloat(),
  Resources.getSystem().displayMetrics
).toInt()

/**
 * toInt truncates the result, so at density 1.5, 3.dp computes 4.5 and returns 4.
 */
val Int.dp: Int get() = TypedValue.applyDimension(
  TypedValue.COMPLEX_UNIT_DIP,
  this.toFloat(),
  Resources.getSystem().displayMetrics
).toInt()

val Int.hexString: String get() = Integer.toHexString(this)

fun Int.upperHalf(): Int {
  // Clears the low 16 bits, so 0x12345678 becomes 0x12340000.
  return this ushr 16 shl 16
}

/**
 * Clears the high 16 bits, so 0x12345678 becomes 0x5678.
 */
fun Int.lowerHalf() = this shl 16 ushr 16
