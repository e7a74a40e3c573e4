/*
 * Listener that waits for install-referrer setup to finish, stores the referrer details on the app
 * and in AppSettings, then closes the connection.
 */
package org.dalsano.shortdrama

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import org.dalsano.core.app.AppSettings

class RaldeRexAppInitInstallRefererClosure1x1(
    private val client: InstallReferrerClient,
    private val app: raldeRexApp
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Any response code other than OK stores nothing, but the connection is still ended below.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                val response = client.installReferrer
                if (response != null) {
                    app.INSTALL_REFERFER = response
                    // A null referrer string is saved as empty text, and installReferrer is still
                    // set to true.
                    AppSettings.instance.playRefer = response.installReferrer ?: ""
                    AppSettings.instance.installReferrer = true
                }
            }
        }
        runCatching { client.endConnection() }
    }

    override fun onInstallReferrerServiceDisconnected() {
        // Do nothing.
    }
}
