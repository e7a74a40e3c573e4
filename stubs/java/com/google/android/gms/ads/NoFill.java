package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the registry does not serve.
 * No ad service is rebuilt: every load ends, on the main thread, with a "no fill" LoadAdError
 * (code AdRequest.ERROR_CODE_NO_FILL). This class delivers that answer.
 */
public final class NoFill {

    /** The error domain of the SDK's own errors. */
    public static final String DOMAIN = "com.google.android.gms.ads";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN);
    }

    /** Runs the answer on the main thread, after the current call returns. */
    public static void post(Runnable answer) {
        MAIN.post(answer);
    }
}
