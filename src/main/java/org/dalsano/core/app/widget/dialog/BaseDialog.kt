package org.dalsano.core.app.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * A dialog fragment whose view is the layout of getLayoutId(); initView sets the views up and
 * initData fills them, each time the view is created.
 */
abstract class BaseDialog : DialogFragment() {

    private var onDismissListener: (() -> Unit)? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    open fun initData() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    /** Runs each time the dialog closes. */
    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    /** Shows the dialog over [activity], unless the activity is closing or has saved its state. */
    fun show(activity: FragmentActivity) {
        if (activity.isFinishing || activity.isDestroyed) return
        val manager = activity.supportFragmentManager
        if (manager.isStateSaved) return
        show(manager, javaClass.simpleName)
    }
}
