/*
 * Accepts a scope and a throwable and returns without using either.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope

internal suspend fun moveToNextChapterError(scope: CoroutineScope, e: Throwable) {
}
