// Stand-in for firebase-auth's Kotlin extension (not served by the registry): Firebase.auth on
// com.google.firebase.Firebase.
package com.google.firebase.auth

import com.google.firebase.Firebase

/** The sign-in stand-in (see FirebaseAuth). */
val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
