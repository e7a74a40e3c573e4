/*
 * Refreshes account data when a purchase list arrives. On the main thread it checks and clears the
 * activity's pay-started flag. On an IO thread it then waits and polls for updated user info. Back
 * on the main thread it applies any user found, closes dialogs and reloads data.
 */
package org.dalsano.billing

import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.quavitix.app.R
import org.dalsano.core.app.AccountManagerService
import org.dalsano.core.app.widget.dialog.showLoading
import org.dalsano.core.extension.appStr
import org.dalsano.shortdrama.api.bean.UserInfo

class SubsMgrActivitySubsPayMsgObserverClosure2x1(private val activity: SubsMgrActivity) : Observer<List<Purchase>> {
    override fun onChanged(value: List<Purchase>) {
        activity.async {
            val hasPayed = withContext(Dispatchers.Main) {
                var result = false
                runCatching {
                    // Clearing the flag means only the first emission after a payment start
                    // triggers the refresh; later emissions see false and stop at the early
                    // return.
                    if (activity.hasPayStarted) {
                        activity.hasPayStarted = false
                        activity.closeDialogs()
                        result = true
                        activity.showLoading(appStr(R.string.update_account_info_tip))
                    }
                }
                result
            }
            if (!hasPayed) return@async
            val user: UserInfo? = withContext(Dispatchers.IO) {
                runCatching {
                    // Worst case before giving up with null: 3 s here plus 4 × 5 s pauses = 23 s.
                    delay(3000)
                }
                // Poll the user info up to four times, pausing between attempts
                var userRequestCount = 0
                while (userRequestCount < 4) {
                    runCatching {
                        AccountManagerService.doUpdateUserInfoV2()
                    }.getOrNull()?.let {
                        return@withContext it
                    }
                    runCatching {
                        delay(5 * 1000)
                    }
                    userRequestCount++
                }
                null
            }
            withContext(Dispatchers.Main) {
                user?.let {
                    AccountManagerService.refreshUser(it)
                    activity.updateUserVIPUI(it)
                }
                runCatching {
                    activity.closeDialogs()
                }
                // Reached whether or not a user was obtained.
                activity.loadData()
            }
        }
    }
}
