/*
 * Thin one-call wrappers over standard-library string and char-sequence functions with no shared
 * state; each forwards its arguments, sometimes with a fixed literal or case flag, and returns the
 * library result.
 */
package kotlin.text

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentCollection
import androidx.compose.ui.text.AnnotatedString
import kotlin.random.Random

/**
 * Strips the brackets only when both are present, so "[a]" gives "a" while "[a" stays as is.
 */
fun A(text: String) =
	text.removeSurrounding("[", "]")

fun B(text: String, count: Int) =
	text.repeat(count)

fun C(text: String, oldChar: Char, newChar: Char) =
	text.replace(oldChar, newChar)

fun D(text: String, oldValue: String, newValue: String) =
	text.replace(oldValue, newValue)

/**
 * The cast selects the CharSequence overload, so the result is typed CharSequence; an endIndex
 * below startIndex throws.
 */
fun E(text: String, startIndex: Int, endIndex: Int, replacement: AnnotatedString) =
	(text as CharSequence).replaceRange(startIndex, endIndex, replacement)

fun F(text: String) =
	(text as CharSequence).reversed()

/**
 * A limit of zero means no limit, and a negative limit throws.
 */
fun G(sequence: CharSequence, delimiters: Array<String>, limit: Int) =
	sequence.split(*delimiters, limit = limit)

fun H(text: String, delimiters: CharArray) =
	text.split(*delimiters)

/**
 * Checks the prefix at the given index, ignoring case.
 */
fun I(index: Int, text: String, prefix: String) =
	text.startsWith(prefix, index, true)

fun J(text: String, prefix: String) =
	text.startsWith(prefix, ignoreCase = true)

fun K(index: Int, text: String, prefix: String) =
	text.startsWith(prefix, index)

fun L(sequence: CharSequence) =
	sequence.startsWith("res/color/")

fun M(text: String) =
	text.startsWith('-')

fun N(text: String, prefix: String) =
	text.startsWith(prefix)

/**
 * The literal contains no dash, so this always returns the empty fallback.
 */
fun O() =
    "18.5.1".substringAfter("-", "")

fun P(text: String) =
    text.substringAfter('$')

fun Q(text: String, delimiter: String) =
    text.substringAfter(delimiter)

/**
 * For "a.b.c" this yields "c"; without a dot it yields the empty string, unlike the next two
 * wrappers, which return the whole text.
 */
fun R(text: String) =
    text.substringAfterLast('.', "")

fun S(text: String) =
    text.substringAfterLast('.')

fun T(text: String) =
    text.substringAfterLast(".")

fun U(text: String) =
    text.substringBefore('!')

fun V(text: String, delimiter: String) =
    text.substringBefore(delimiter)

/**
 * For "a.b.c" this yields "a.b"; without a dot the whole text is returned.
 */
fun W(text: String) =
    text.substringBeforeLast(".")

fun X(sequence: CharSequence, destination: PersistentCollection.Builder<Char>) {
    sequence.toCollection(destination)
}

fun Y(text: String) =
    text.trimMargin()

fun a(builder: StringBuilder) {
    builder.clear()
}

fun b(text: String, other: String) =
    text.compareTo(other, ignoreCase=true)

fun c(text: String) =
    text.contains("unique", ignoreCase = true)

fun d(sequence: CharSequence, char: Char) =
    sequence.contains(char)

fun e(sequence: CharSequence, other: CharSequence) =
    sequence.contains(other)

fun f(text: String) =
    text.drop(1)

fun g(text: String, suffix: String) =
    text.endsWith(suffix,ignoreCase=true)

fun h(sequence: CharSequence) =
    sequence.endsWith(".xml")

fun i(text: String, suffix: Char) =
    text.endsWith(suffix)

fun j(text: String, suffix: String) =
    text.endsWith(suffix)

fun k(text: String, other: String) =
    text.equals(other, ignoreCase = true)

fun l(text: String, other: String) =
    text.equals(other, ignoreCase = false)

/**
 * Null for an empty string.
 */
fun m(text: String) =
    text.firstOrNull()

/**
 * Minus one for an empty string.
 */
fun n(text: String) =
    text.lastIndex

fun o(sequence: CharSequence, char: Char, startIndex: Int): Int =
    sequence.indexOf(char, startIndex, ignoreCase = false)

fun p(text: String, startIndex: Int, sequence: CharSequence): Int =
    sequence.indexOf(text, startIndex, ignoreCase = false)

fun q(text: String, char: Char, startIndex: Int) =
    text.lastIndexOf(char, startIndex, ignoreCase = false)

fun r(text: String, other: String) =
    text.lastIndexOf(other)

fun s(length: Int, text: String) =
    text.padEnd(length)

/**
 * "7" with length 3 gives "007"; longer text is returned unchanged.
 */
fun t(length: Int, text: String) =
    text.padStart(length, '0')

/**
 * Throws on an empty string.
 */
fun u(text: String, random: Random) =
    text.random(random)

/**
 * Matches length characters from offset against the start of "Infinity", ignoring case; "-inf"
 * with offset 1 and length 3 matches.
 */
fun v(text: String, offset: Int, length: Int) =
    text.regionMatches(offset, "Infinity", 0, length, ignoreCase = true)

fun w(thisOffset: Int, otherOffset: Int, length: Int, text: String, other: String) =
	text.regionMatches(thisOffset, other, otherOffset, length)

fun x(text: String, prefix: String) =
	text.removePrefix(prefix)

fun y(text: String): String =
	text.removeSuffix("Client")

fun z(text: String): String =
	text.removeSurrounding("\"")
