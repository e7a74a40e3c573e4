// Stand-in for firebase-config's Kotlin helpers (not served by the registry): the settings builder
// DSL that the app calls.
package com.google.firebase.remoteconfig

/** Builds settings with the DSL, e.g. `remoteConfigSettings { minimumFetchIntervalInSeconds = 3600 }`. */
fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}
