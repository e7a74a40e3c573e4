package org.dalsano.core.app.widget

import android.app.Activity
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** A short message at the bottom of the screen. */
fun Activity.snackbar(@StringRes message: Int) {
    Snackbar.make(findViewById<android.view.View>(android.R.id.content) ?: window.decorView, message, Snackbar.LENGTH_SHORT).show()
}

fun Activity.snackbar(message: CharSequence) {
    Snackbar.make(findViewById<android.view.View>(android.R.id.content) ?: window.decorView, message, Snackbar.LENGTH_SHORT).show()
}

@JvmName("snackbarOf")
fun snackbar(activity: Activity, @StringRes message: Int) = activity.snackbar(message)
