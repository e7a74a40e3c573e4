package com.google.android.ump;

/**
 * Stand-in for UMP's ConsentForm (not served by the registry): only the dismissal listener.
 */
public interface ConsentForm {

    /** Told when a form is gone; the error is null when it closed normally. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
