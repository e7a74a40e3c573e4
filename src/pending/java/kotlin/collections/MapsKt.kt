/*
 * Wraps Kotlin map operations for LinkedHashMap and persistent map builders in short-named
 * functions.
 */
@file:JvmMultifileClass
@file:JvmName("MapsKt")

package kotlin.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap
import kotlin.sequences.Sequence

/**
 * Returns a new map in which a pair with an existing key replaces that value; the receiver stays
 * unchanged.
 */
public fun <K, V> LinkedHashMap<K, V>.a(pair: Pair<K, V>): Map<K, V> = plus(pair)

public fun <K, V> PersistentMap.Builder<K, V>.b(pairs: Iterable<Pair<K, V>>) { putAll(pairs) }

public fun <K, V> PersistentMap.Builder<K, V>.c(pairs: Sequence<Pair<K, V>>) { putAll(pairs) }

public fun <K, V> PersistentMap.Builder<K, V>.d(pairs: Array<out Pair<K, V>>) { putAll(pairs) }
