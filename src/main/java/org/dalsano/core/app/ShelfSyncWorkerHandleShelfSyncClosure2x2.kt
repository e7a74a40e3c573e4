package org.dalsano.core.app

/**
 * Failure handler for shelf sync that leaves the last sync time unchanged.
 */
object ShelfSyncWorkerHandleShelfSyncClosure2x2 : (Throwable) -> Unit {

    // Sync failures are ignored.
    override fun invoke(it: Throwable) {
    }
}
