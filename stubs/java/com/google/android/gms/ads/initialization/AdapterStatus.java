package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the registry does not serve.
 * The state of one mediation adapter (the stand-in has none).
 */
public interface AdapterStatus {

    enum State {
        NOT_READY, READY
    }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
