/*
 * Suspends for 120000 milliseconds and does nothing else; cancelling the calling scope ends the
 * wait early.
 */
package org.dalsano.shortdrama.reader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Backup job: waits two minutes.
 */
internal class ReadBookActivityStartBackupJobClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(120000)
    }
}
