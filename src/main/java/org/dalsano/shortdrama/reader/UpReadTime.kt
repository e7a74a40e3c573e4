/*
 * Adds the time elapsed since readStartTime to the record and stores it.
 */
package org.dalsano.shortdrama.reader

import kotlinx.coroutines.CoroutineScope
import org.dalsano.shortdrama.dbv1.appDbV1

internal suspend fun upReadTime(scope: CoroutineScope) {
    val progressRecord = ReadHelper.readRecord
    progressRecord.readTime = (ReadHelper.readRecord
        .readTime + System.currentTimeMillis() - ReadHelper.readStartTime)
    // Restarting the clock keeps the next call from counting the same span again.
    ReadHelper.readStartTime = System.currentTimeMillis()
    appDbV1.readRecordDao.insert(ReadHelper.readRecord)
}
