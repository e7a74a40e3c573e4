/*
 * Sets up Firebase services at startup and returns the remote-config update registration, which
 * the caller can use to stop listening. In-app message clicks, the app-start event, topic
 * subscription, the Crashlytics user id, remote-config defaults and the FCM token are handled in
 * turn. Each runCatching only catches synchronous throws, not failures of the returned Tasks.
 */
package org.dalsano.shortdrama

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.quavitix.app.R
import org.dalsano.core.app.UTDIDHelper
import org.dalsano.core.fire.UEvt
import org.dalsano.shortdrama.firebase.MyFirebaseInAppMessagClickListener

internal class RaldeRexAppOnCreateClosure7x4(
    private val app: raldeRexApp
) : suspend (CoroutineScope) -> ConfigUpdateListenerRegistration {

    override suspend fun invoke(scope: CoroutineScope): ConfigUpdateListenerRegistration {

        FirebaseInAppMessaging.getInstance()
            .addClickListener(MyFirebaseInAppMessagClickListener())

        UEvt.appStart()

        runCatching {
            FirebaseMessaging.getInstance()
                .subscribeToTopic("BasicApp")
                .addOnCompleteListener { }
        }

        runCatching {
            val uid = UTDIDHelper.getDeviceID();
            FirebaseCrashlytics.getInstance().setUserId(uid);
        }

        runCatching {
            val remoteConfigs = Firebase.remoteConfig
            val defCfg = remoteConfigSettings {
                // Fetched values are reused for 43200 seconds, which is 12 hours, before a new
                // fetch is allowed.
                minimumFetchIntervalInSeconds = 43200L
            }

            // Both calls return Tasks that are not awaited.
            remoteConfigs.setDefaultsAsync(R.xml.fb_remote_app_config)
            remoteConfigs.setConfigSettingsAsync(defCfg)
        }

        runCatching {
            FirebaseMessaging.getInstance()
                .token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // If the token request fails, notifyFCMTokenChanged is not called.
                        return@addOnCompleteListener
                    }

                    // A null token is passed on as an empty string.
                    app.notifyFCMTokenChanged(task.result ?: "")
                }
        }

        // Runs right away, without waiting for the token listener above.
        app.registerFcmInstationToken()

        return Firebase.remoteConfig.addOnConfigUpdateListener(object :
            ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {

                // onUpdate is not on a coroutine, so the work is launched in applicationScope and
                // moved to the main thread.
                app.applicationScope.launch {
                    withContext(Dispatchers.Main) {

                        runCatching {

                            // An update with no changed keys is not activated.
                            if (configUpdate.updatedKeys.isNotEmpty()) {

                                Firebase.remoteConfig.activate()
                                    .addOnCompleteListener {
                                        // Runs when activation completes, whether it succeeded or
                                        // failed.
                                        raldeRexApp.updatePushUIConfig()
                                    }

                            }
                        }
                    }
                }


            }

            override fun onError(error: FirebaseRemoteConfigException) {
                // Update errors are ignored
            }
        })
    }
}
