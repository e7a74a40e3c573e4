/*
 * Starts a Firebase Remote Config fetch-and-activate, then checks Google Play services status
 * without waiting for the fetch. The completion listener is tied to the activity. Only a
 * successful fetch launches on the application scope and switches to the main dispatcher to run
 * MainActivityOnActivityCreatedClosure2x1x1x1. Any exception from the status check is swallowed by
 * runCatching.
 */
package org.dalsano.drama

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dalsano.billing.GPServiceUtil
import org.dalsano.core.extension.appCtx
import org.dalsano.shortdrama.raldeRexApp

class MainActivityOnActivityCreatedClosure2(private val activity: MainActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val remoteConfig = Firebase.remoteConfig
        // Once the fetched config is activated, continue on the main thread
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity) { task ->
            if (task.isSuccessful) {
                raldeRexApp.INSTANCE().applicationScope.launch {
                    withContext(Dispatchers.Main, MainActivityOnActivityCreatedClosure2x1x1x1())
                }
            }
        }
        runCatching {
            // The activity is held through a WeakReference, so this status callback does not keep
            // it alive.
            GPServiceUtil.checkServiceStatus(
                appCtx, MainActivity.CheckGooglePlayStatus(
                    WeakReference(activity)
                )
            )
        }
    }
}
