package com.google.firebase.remoteconfig;

/**
 * Stand-in for firebase-config's ConfigUpdateListenerRegistration (not served by the registry).
 */
public interface ConfigUpdateListenerRegistration {

    void remove();
}
