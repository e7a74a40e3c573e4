/*
 * Wraps standard Kotlin array operations in short-named top-level functions compiled into the
 * ArraysKt class: range sorts, binary search, copyInto variants, fills, joins and element appends.
 * Each function passes its arguments straight to one library call, and the functions share no
 * state. Variants taking a mask resolve defaults themselves, so a set bit replaces the passed
 * argument; for example, mask 10 sets destinationOffset to 0 and endIndex to the array size.
 */
@file:JvmMultifileClass
@file:JvmName("ArraysKt")

package kotlin.collections

import java.io.IOException
import java.util.Comparator
import kotlinx.coroutines.internal.Symbol

/**
 * Sorts only indices 0 until toIndex in ascending order; a toIndex above size throws
 * IndexOutOfBoundsException, and elements from toIndex on stay untouched.
 */
public fun FloatArray.A(toIndex: Int): Unit = sort(0, toIndex)

public fun IntArray.B(toIndex: Int): Unit = sort(0, toIndex)

public fun LongArray.C(toIndex: Int): Unit = sort(0, toIndex)

/**
 * Sorts the same half-open range in descending order; for example, [3,1,2,9] with toIndex 3
 * becomes [3,2,1,9].
 */
public fun FloatArray.D(toIndex: Int): Unit = this.sortDescending(0, toIndex)

public fun IntArray.E(toIndex: Int): Unit = this.sortDescending(0, toIndex)

public fun LongArray.F(toIndex: Int): Unit = this.sortDescending(0, toIndex)

public fun G(comparator: Comparator<Any?>, toIndex: Int, array: Array<Any?>): Unit = array.sortWith(comparator, 0, toIndex)

/**
 * The array must already be in ascending order; a miss returns minus the insertion point minus
 * one, so searching for 4 in [1,3,5] gives -3.
 */
public fun a(element: Float, array: FloatArray): Int = array.binarySearch(element)

public fun CharArray.b(destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun FloatArray.c(destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun IntArray.d(destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun LongArray.e(destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun ShortArray.f(destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies startIndex until endIndex into destination, starting at destination index 0.
 */
public fun ByteArray.g(startIndex: Int, endIndex: Int, destination: ByteArray) {
    copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

/**
 * Copies the whole receiver, so destination needs at least destinationOffset plus size slots.
 */
public fun LongArray.h(destination: LongArray, destinationOffset: Int) {
    copyInto(destination, destinationOffset)
}

// The mask bits mark the arguments that fall back to their default values.
public fun FloatArray.i(destination: FloatArray, destinationOffset: Int, endIndex: Int, mask: Int): FloatArray =
    copyInto(
        destination,
        if (mask and 2 != 0) 0 else destinationOffset,
        0,
        if (mask and 8 != 0) size else endIndex
    )

// The mask bits mark the arguments that fall back to their default values.
public fun IntArray.j(destination: IntArray, destinationOffset: Int, endIndex: Int, mask: Int): IntArray =
    copyInto(
        destination,
        if (mask and 2 != 0) 0 else destinationOffset,
        0,
        if (mask and 8 != 0) size else endIndex
    )

// The mask bits mark the arguments that fall back to their default values.
public fun Array<Any?>.k(destination: Array<Any?>, destinationOffset: Int, endIndex: Int, mask: Int): Array<Any?> =
    copyInto(
        destination,
        if (mask and 2 != 0) 0 else destinationOffset,
        0,
        if (mask and 8 != 0) size else endIndex
    )

/**
 * Skips the first two elements, so arrays of two or fewer elements give an empty list.
 */
public fun Array<Any?>.l(): List<Any?> = drop(2)

public fun FloatArray.m() { fill(0.0f) }

// The mask bits mark the arguments that fall back to their default values.
public fun IntArray.n(value: Int, toIndex: Int, mask: Int) {
    // Bit 4 of mask makes the fill run to the end of the array, and the fill always starts at
    // index 0.
    fill(value, 0, if (mask and 4 != 0) size else toIndex)
}

public fun LongArray.o() { fill(-9187201950435737472L) }

public fun Array<Any?>.p(symbol: Symbol) { fill(symbol) }

/**
 * Gives null for an empty array instead of throwing.
 */
public fun IntArray.q(): Int? = getOrNull(0)

public fun Array<Any?>.r(buffer: StringBuilder, transform: (Any?) -> CharSequence) {
    // Uses the default separator, giving output such as <a, b>.
    joinTo(buffer, prefix = "<", postfix = ">", transform = transform)
}

// The mask bits mark the arguments that fall back to their default values.
public fun s(mask: Int, separator: String, prefix: String, postfix: String, array: Array<Any?>): String =
    array.joinToString(
        if (mask and 1 != 0) ", " else separator,
        if (mask and 2 != 0) "" else prefix,
        if (mask and 4 != 0) "" else postfix
    )

@Throws(IOException::class)
public fun ByteArray.t(transform: (Byte) -> CharSequence): String = joinToString(":", transform = transform)

/**
 * Leaves no spaces after commas, giving [1,2,3]; an empty array gives [].
 */
public fun DoubleArray.u(): String = joinToString(",", "[", "]")

public fun FloatArray.v(): String = joinToString(",", "[", "]")

public fun IntArray.w(): String = joinToString(",", "[", "]")

public fun LongArray.x(): String = joinToString(",", "[", "]")

public fun ShortArray.y(): String = joinToString(",", "[", "]")

// Appends the set itself as a single element.
public fun z(set: Set<*>, array: Array<Any?>): Array<Any?> = array.plus(set as Any)
