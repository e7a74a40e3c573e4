/*
 * Checks Google Play services availability once and reports the outcome as an event: 0 when
 * available, 1 for an error the user can resolve, and -1 otherwise. Only the resolvable case
 * reaches the listener, with the result code. The caller can then pass that code to
 * getUpdateDialog to get the platform's error dialog.
 */
package org.dalsano.billing

import android.app.Dialog
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.dalsano.core.app.LegdoBaseActivity
import org.dalsano.core.fire.UEvt

object GPServiceUtil {
    private val googleApiAvailability: GoogleApiAvailability by lazy {
        GoogleApiAvailability.getInstance()
    }

    /**
     * Set by the first check. Later checks return false at once, and getUpdateDialog yields null
     * until it is set.
     */
    var checked = false

    fun checkServiceStatus(
        activity: Context,
        onNeedUpdateLister: GPUpdateLister?
    ): Boolean {
        if (checked) {
            return false
        }

        checked = true

        val code = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        if (code == ConnectionResult.SUCCESS) {
            UEvt.gpStatus(0)
        } else {
            if (googleApiAvailability.isUserResolvableError(code)) {
                UEvt.gpStatus(1)

                onNeedUpdateLister?.onResult(code)
            } else {
                UEvt.gpStatus(-1)
            }
        }
        // True means this call ran the check, not that services are available.
        return true
    }

    fun getUpdateDialog(activity: LegdoBaseActivity<*, *>, resultCode: Int, requestCode: Int): Dialog? {
        return if (!checked) {
            null
        } else {
            googleApiAvailability.getErrorDialog(activity, resultCode, requestCode)
        }
    }

    interface GPUpdateLister {
        fun onResult(resultCode: Int)
    }
}
