package org.jalbelia.module.drama

/**
 * Casts to T; a value of another type (or null for a non-null T) throws ClassCastException, which
 * the repositories' runCatching blocks turn into a null result.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T> Any?.cast(): T = this as T
