/*
 * Declares the library name constant for this Kotlin extensions package.
 */
package com.google.firebase.inappmessaging.ktx

internal const val LIBRARY_NAME: String = "fire-iam-ktx"
