package org.dalsano.core.app.widget.dialog

import android.app.Activity
import android.app.Dialog
import androidx.annotation.StringRes
import com.app.core.androidxlazyload.CoreBaseActivity
import java.lang.ref.SoftReference
import kotlinx.coroutines.Job
import org.dalsano.core.app.AndroidP
import org.dalsano.core.app.coroutine.Coroutine

// The loading and tip dialogs of a screen. A screen holds one at a time (CoreBaseActivity's
// loadingDialogRf): showing another replaces it, and dismissLoading / closeAllDialogs close it.

private fun Activity.canShowDialog(): Boolean = !isFinishing && !AndroidP.isActivityDestroyed(this)

private fun Activity.holdLoading(dialog: Dialog) {
    dismissLoading()
    if (this is CoreBaseActivity) {
        loadingDialogRf = SoftReference(dialog)
    }
    dialog.show()
}

/**
 * Shows a loading dialog with [tip]. Backing out of it (only when [cancelable]) runs [onCancel]; closing
 * it by any path cancels [coroutine].
 */
fun Activity.showLoading(
    tip: CharSequence = "",
    coroutine: Coroutine<*>? = null,
    cancelable: Boolean = true,
    onCancel: (() -> Unit)? = null
): LoadingDialog? {
    if (!canShowDialog()) return null
    val dialog = LoadingDialog(this, tip, coroutine, null, onCancel?.let { Runnable { it() } })
    dialog.setCancelable(cancelable)
    holdLoading(dialog)
    return dialog
}

/** As above, closing the dialog cancelling [job]. */
fun Activity.showLoading(
    tip: CharSequence,
    job: Job,
    cancelable: Boolean = true,
    onCancel: (() -> Unit)? = null
): LoadingDialog? {
    if (!canShowDialog()) return null
    val dialog = LoadingDialog(this, tip, null, job, onCancel?.let { Runnable { it() } })
    dialog.setCancelable(cancelable)
    holdLoading(dialog)
    return dialog
}

fun Activity.showLoading(@StringRes tipRes: Int): LoadingDialog? = showLoading(getString(tipRes))

@JvmName("showLoadingOf")
fun showLoading(
    activity: Activity,
    tip: CharSequence = "",
    coroutine: Coroutine<*>? = null,
    cancelable: Boolean = true,
    onCancel: (() -> Unit)? = null
): LoadingDialog? = activity.showLoading(tip, coroutine, cancelable, onCancel)

/** Closes the screen's loading or tip dialog. */
fun Activity.dismissLoading() {
    if (this is CoreBaseActivity) {
        dismissLoading()
    }
}

@JvmName("dismissLoadingOf")
fun dismissLoading(activity: Activity?) {
    activity?.dismissLoading()
}

/** A tip (message with a close button) in place of the screen's loading dialog. */
fun Activity.showTipDialog(tip: CharSequence): TipDialog? {
    if (!canShowDialog()) return null
    val dialog = TipDialog(this, tip)
    holdLoading(dialog)
    return dialog
}

/** Closes every dialog, the popup and the loading dialog the screen keeps track of. */
fun Activity.closeAllDialogs() {
    if (this is CoreBaseActivity) {
        closeDialogs()
    }
}

@JvmName("closeAllDialogsOf")
fun closeAllDialogs(activity: Activity?) {
    activity?.closeAllDialogs()
}
