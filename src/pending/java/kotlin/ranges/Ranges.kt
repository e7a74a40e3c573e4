/*
 * Thin wrappers over standard-library range calls: clamping into a range, membership tests, and
 * reversing or stepping integer ranges.
 */
package kotlin.ranges

fun a(value: Int, range: IntRange)=
  value.coerceIn(range)

fun b(value: Long, range: LongRange)=
  value.coerceIn(range)

fun c(value: Float, range: ClosedFloatingPointRange<Float>)=
  value.coerceIn(range)

fun d(range: IntRange, value: Long) =
	value in range

fun e(range: IntRange)=
  range.reversed()

fun f(step: Int, range: IntRange)=
  range.step(step)
