/*
 * Extension helpers that send toast requests from a Context or Fragment to ToastHelper, turning
 * CharSequence messages into String. The fragment variants go through requireActivity or
 * requireContext, so they throw when the fragment is not attached.
 */
package org.dalsano.core.app

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import org.dalsano.core.app.widget.ToastHelper
import org.dalsano.core.extension.appStr

fun Context.longToast(@StringRes message: Int) {
    // If the resource lookup fails, the result is null and no toast is shown, so the call does not
    // throw.
    kotlin.runCatching {
        appStr(message)
    }.getOrNull()?.let { ToastHelper.showLong(it) }
}

fun Context.toastOnUi(message: Int) {
    ToastHelper.showToast(message)
}
fun Context.toastOnUi(message: CharSequence) {
    ToastHelper.showToast(message.toString())
}

fun Context.longToast(message: CharSequence) {
    ToastHelper.showLong(message.toString())
}

fun Fragment.toastOnUi(message: Int) = requireActivity().toastOnUi(message)
fun Fragment.toastOnUi(message: CharSequence) = requireActivity().toastOnUi(message)
fun Fragment.longToast(message: Int) = requireContext().longToast(message)

fun Fragment.longToast(message: CharSequence) = requireContext().longToast(message)
