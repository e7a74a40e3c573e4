/*
 * Answers privilege questions from a LiveData over the app database's privilege table. asLiveData
 * collects only while observed, so value stays null until something observes privileges, and the
 * checks then report no privilege.
 */
package org.dalsano.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.dalsano.core.app.AccountManagerService
import org.dalsano.shortdrama.db.AppPrivilege
import org.dalsano.shortdrama.db.getAppDb

object PrivilegesUtils {
    const val PID_DOWNLOAD_UNLIMIT = "PID_DOWNLOAD_UNLIMIT"
    const val PID_REMOVE_AD = "PID_REMOVE_AD"

    val privileges: LiveData<List<AppPrivilege>> = getAppDb()
        .privilegeDao.getAll()
        .asLiveData()

    @Synchronized
    fun downLoadChapterCount(): Int {
        // Returns -1 when the unlimited-download privilege is present, otherwise 99, including
        // while the data has not loaded.
        val match = privileges.value?.firstOrNull() {
            it.privilegeId == PID_DOWNLOAD_UNLIMIT
        }
        return if (match != null) {
            -1
        } else {
            99
        }
    }

    @Synchronized
    fun removeAD(): Boolean {
        return privileges.value?.firstOrNull() {
            it.privilegeId == PID_REMOVE_AD
        } != null
    }

    @Synchronized
    fun updateApp(list: List<AppPrivilege>) {
        removeAD()
        removeAD(list)

        GlobalScope.async(Dispatchers.IO) {
            AccountManagerService.isVIP
        }
    }

    /**
     * Checks only the given list, independent of the stored privileges.
     */
    fun removeAD(list: List<AppPrivilege>): Boolean {
        return list.any { it.privilegeId == PID_REMOVE_AD }
    }
}
