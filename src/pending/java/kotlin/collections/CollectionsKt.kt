/*
 * Wraps standard Kotlin collection operations in short-named extensions compiled into
 * CollectionsKt: bulk add and remove, binary search, joins, minimum, shuffling, conversion to
 * primitive arrays, windowing and zipping. Each one passes its arguments to a single library call,
 * some with fixed arguments. The joins that take a mask swap in the library defaults wherever a
 * bit is set.
 */
@file:JvmMultifileClass
@file:JvmName("CollectionsKt")

package kotlin.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import java.util.ArrayList
import java.util.TreeSet
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence

public fun <T> MutableCollection<T>.a(iterable: Iterable<T>) { addAll(iterable) }

public fun <T> MutableCollection<T>.b(sequence: Sequence<T>) { addAll(sequence) }

public fun <T> MutableCollection<T>.c(elements: Array<out T>) { addAll(elements) }

/**
 * Searches indices 0 until toIndex; comparison must return zero at the target, a negative value
 * below it and a positive value above it, matching the list's order.
 */
public fun <T> List<T>.d(toIndex: Int, comparison: (T) -> Int): Int = binarySearch(0, toIndex, comparison)

public fun <T : Comparable<T>> List<T>.e(element: T): Int = binarySearch(element)

public fun <T> List<T>.f(comparison: (T) -> Int): Int = binarySearch(comparison = comparison)

/**
 * Returns the size when the receiver is a Collection, and 10 otherwise as a capacity guess.
 */
public fun <T> Iterable<T>.g(): Int = collectionSizeOrDefault(10)

public fun <T> List<T>.h(): List<T> = dropLast(1)

public fun Collection<*>.i(): IntRange = indices

// The mask bits mark the arguments that fall back to their default values.
public fun <T> Iterable<T>.j(buffer: StringBuilder, separator: String, transform: ((T) -> CharSequence)?, mask: Int): Appendable =
    joinTo(
        buffer,
        if (mask and 2 != 0) ", " else separator,
        transform = if (mask and 64 != 0) null else transform
    )

// The mask bits mark the arguments that fall back to their default values.
public fun <T> Iterable<T>.k(separator: String, prefix: String, postfix: String, transform: ((T) -> CharSequence)?, mask: Int): String =
    joinToString(
        if (mask and 1 != 0) ", " else separator,
        if (mask and 2 != 0) "" else prefix,
        if (mask and 4 != 0) "" else postfix,
        transform = if (mask and 32 != 0) null else transform
    )

public fun l(element: Float?): List<Float> = listOfNotNull(element)

public fun <T : Comparable<T>> ArrayList<T>.m(): T? = minOrNull()

public fun Iterable<Any?>.n(element: Function<*>): List<Any?> = minus(element)

public fun <T> MutableCollection<T>.o(iterable: Iterable<T>) { removeAll(iterable) }

public fun <T> MutableCollection<T>.p(sequence: Sequence<T>) { removeAll(sequence) }

public fun <T> MutableCollection<T>.q(elements: Array<out T>) { removeAll(elements) }

/**
 * Does nothing on an empty list.
 */
public fun <T> ArrayList<T>.r() { removeLastOrNull() }

public fun <T> PersistentSet.Builder<T>.s(elements: Iterable<T>) { retainAll(elements) }

public fun <T> ArrayList<T>.t(): List<T> = shuffled()

/**
 * Throws when the collection is empty or holds more than one element.
 */
public fun <T> Collection<T>.u(): T = single()

public fun ArrayList<Byte>.v(): ByteArray = toByteArray()

public fun List<Float>.w(): FloatArray = toFloatArray()

/**
 * Splits the list into chunks of 20 and keeps a shorter final chunk, so 45 elements give chunk
 * sizes 20, 20 and 5.
 */
public fun <T> List<T>.x(): List<List<T>> = windowed(20, 20, true)

public fun <T, R> TreeSet<T>.y(transform: (List<T>) -> R) { windowed(2, transform = transform) }

/**
 * Stops pairing at the length of the shorter input.
 */
public infix fun <T, R> Iterable<T>.z(other: ArrayList<R>): List<Pair<T, R>> = zip(other)
