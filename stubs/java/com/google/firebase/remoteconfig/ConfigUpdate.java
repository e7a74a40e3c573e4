package com.google.firebase.remoteconfig;

import java.util.Set;

/**
 * Stand-in for firebase-config's ConfigUpdate (not served by the registry): the keys an update
 * changed. The stand-in never sends one.
 */
public abstract class ConfigUpdate {

    public abstract Set<String> getUpdatedKeys();
}
