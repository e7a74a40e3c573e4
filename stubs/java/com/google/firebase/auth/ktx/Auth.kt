// Stand-in for firebase-auth-ktx (not served by the registry): Firebase.auth on
// com.google.firebase.ktx.Firebase.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

/** The sign-in stand-in (see FirebaseAuth). */
val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
