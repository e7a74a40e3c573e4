package com.google.firebase.remoteconfig;

/**
 * Stand-in for firebase-config's ConfigUpdateListener (not served by the registry).
 */
public interface ConfigUpdateListener {

    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
