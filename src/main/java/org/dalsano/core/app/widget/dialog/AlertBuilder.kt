package org.dalsano.core.app.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Describes an alert dialog (title, message, buttons) and builds or shows it. The button handlers
 * get the dialog, which closes after the click.
 */
interface AlertBuilder<out D : DialogInterface> {
    val ctx: Context

    var title: CharSequence
    var message: CharSequence
    var isCancelable: Boolean
    var customView: View?

    fun setTitle(@StringRes titleResource: Int) {
        title = ctx.getString(titleResource)
    }

    fun setMessage(@StringRes messageResource: Int) {
        message = ctx.getString(messageResource)
    }

    fun positiveButton(buttonText: CharSequence, onClicked: (dialog: DialogInterface) -> Unit)

    fun positiveButton(@StringRes buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) =
        positiveButton(ctx.getString(buttonTextResource), onClicked)

    fun negativeButton(buttonText: CharSequence, onClicked: (dialog: DialogInterface) -> Unit)

    fun negativeButton(@StringRes buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) =
        negativeButton(ctx.getString(buttonTextResource), onClicked)

    fun neutralButton(buttonText: CharSequence, onClicked: (dialog: DialogInterface) -> Unit)

    fun okButton(handler: (dialog: DialogInterface) -> Unit) = positiveButton(android.R.string.ok, handler)

    fun yesButton(handler: (dialog: DialogInterface) -> Unit) = positiveButton(android.R.string.yes, handler)

    fun cancelButton(handler: (dialog: DialogInterface) -> Unit) = negativeButton(android.R.string.cancel, handler)

    fun noButton(handler: (dialog: DialogInterface) -> Unit) = negativeButton(android.R.string.no, handler)

    fun build(): D

    fun show(): D
}

/** An AlertBuilder on the AppCompat AlertDialog. */
class AndroidAlertBuilder(override val ctx: Context) : AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx)
    private var _title: CharSequence = ""
    private var _message: CharSequence = ""
    private var _cancelable = true
    private var _customView: View? = null

    override var title: CharSequence
        get() = _title
        set(value) {
            _title = value
            builder.setTitle(value)
        }

    override var message: CharSequence
        get() = _message
        set(value) {
            _message = value
            builder.setMessage(value)
        }

    override var isCancelable: Boolean
        get() = _cancelable
        set(value) {
            _cancelable = value
            builder.setCancelable(value)
        }

    override var customView: View?
        get() = _customView
        set(value) {
            _customView = value
            builder.setView(value)
        }

    override fun positiveButton(buttonText: CharSequence, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonText: CharSequence, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun neutralButton(buttonText: CharSequence, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNeutralButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun build(): AlertDialog = builder.create()

    override fun show(): AlertDialog = builder.show()
}

/** Shows an alert with [title] and [message], its buttons set up by [init]. */
fun Context.alert(
    title: CharSequence? = null,
    message: CharSequence? = null,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertDialog {
    return AndroidAlertBuilder(this).apply {
        title?.let { this.title = it }
        message?.let { this.message = it }
        init?.invoke(this)
    }.show()
}

@JvmName("alertOf")
fun alert(
    context: Context,
    title: CharSequence? = null,
    message: CharSequence? = null,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertDialog = context.alert(title, message, init)
