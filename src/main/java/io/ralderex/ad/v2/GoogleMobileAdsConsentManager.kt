package io.ralderex.ad.v2

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Wraps the User Messaging Platform to gather consent and show the privacy options form.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    /** Helper variable to determine if the app can request ads. */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /** Helper variable to determine if the privacy options form is required. */
    val isPrivacyOptionsRequired: Boolean
        get() =
            consentInformation.privacyOptionsRequirementStatus ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Helper method to call the UMP SDK methods to request consent information and load/show a
     * consent form if necessary.
     */
    fun gatherConsent(
        activity: Activity,
        onConsentGatheringComplete: (FormError?) -> Unit
    ) {
        // Debug settings are built but not passed to the request parameters.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(3)
            .addTestDeviceHashedId("ABCDEF012345")
            .build()

        // Create a ConsentRequestParameters object.
        val params = ConsentRequestParameters.Builder().build()

        // On success, the form is loaded and shown only if required; either path ends with one
        // call to the completion listener.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                loadAndShowConsentForm(activity) { onConsentGatheringComplete.invoke(it) }
            }
        ) { formError ->
            invokeConsentCallback(onConsentGatheringComplete, formError)
        }
    }

    /** Helper method to call the UMP SDK method to show the privacy options form. */
    fun showPrivacyOptionsForm(activity: Activity, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * Double-checked locking: the volatile field and second check make sure only one instance
         * is created across threads.
         */
        fun getInstance(context: Context): GoogleMobileAdsConsentManager {
            return instance
                ?: synchronized(this) {
                    // The first caller's context is kept for the life of the process; passing an
                    // application context avoids holding an activity.
                    instance
                        ?: GoogleMobileAdsConsentManager(context).also { instance = it }
                }
        }

        /**
         * The listener receives null when no form was needed or it was dismissed without error.
         */
        private fun loadAndShowConsentForm(activity: Activity, onConsentGatheringComplete: (FormError?) -> Unit) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                onConsentGatheringComplete.invoke(loadAndShowError)
            }
        }

        private fun invokeConsentCallback(onConsentGatheringComplete: (FormError?) -> Unit, error: FormError?) =
            onConsentGatheringComplete.invoke(error)
    }
}
