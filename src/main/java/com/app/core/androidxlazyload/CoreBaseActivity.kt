/*
 * Base activity that runs a main-thread coroutine scope for its lifetime, logs page entry and exit
 * against a session start time, and keeps a keyed map of values for fragments that is written into
 * the saved-state bundle and read back on restore. On Android 8.0 (SDK O) with a translucent or
 * floating window theme, it resets the fixed orientation before creation and then drops all
 * orientation requests. It also tracks a loading dialog, a popup and shown dialogs so that they
 * can be dismissed together.
 */
package com.app.core.androidxlazyload

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.dalsano.core.app.AppParamUtils
import org.dalsano.core.app.exception.printStackTraceOnDebug
import org.dalsano.core.fire.UEvt
import org.dalsano.core.util.TimeUtil

@SuppressLint("Registered")
abstract class CoreBaseActivity(
        val fullScreen: Boolean = true
) : AppCompatActivity(),
        CoroutineScope by MainScope() {

    /**
     * Held as a soft reference so the dialog can still be collected; dismissLoading always sets
     * this to null.
     */
    var loadingDialogRf: SoftReference<Dialog>? = null
    var showingPopUp: PopupWindow? = null
    /**
     * Created with size 0, so the initializer lambda never runs; entries come only from
     * showDialogWithRef and are removed by closeDialogs.
     */
    val showingDialogsRf = MutableList<WeakReference<Dialog>>(0) { WeakReference(null) }

    var pageFrom: String = ""

    /**
     * Session start in seconds, fixed at construction; it is both the logged session id and the
     * base for the exit duration.
     */
    val sessionId: Long = TimeUtil.getTimeInSeconds()


    companion object {
        init {
            // Runs once, when the companion is first initialized, and turns on AppCompat's support
            // for vector drawables loaded from resources.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    // Resets the orientation kept in the activity's ActivityInfo through reflection.
    @SuppressLint("PrivateApi")
    private fun fixOrientation(): Boolean {
        try {
            // Reads Activity's private mActivityInfo and sets its screenOrientation to
            // unspecified; any reflection failure is logged on debug and gives false.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field.get(this) as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTraceOnDebug()
            return false
        }

    }

    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            // Loads the framework's internal Window styleable array, resolves it against this
            // activity's theme, and asks the hidden ActivityInfo.isTranslucentOrFloating about it;
            // any failure leaves the result false.
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableClass.getField("Window")
            val ints = windowField.get(null) as IntArray
            val ta = obtainStyledAttributes(ints)
            val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            m.isAccessible = true
            // The receiver is null because the method is static.
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Throwable) {
            e.printStackTraceOnDebug()
        }
        return isTranslucentOrFloating
    }

    /**
     * Hook called before super.onCreate, so work done here comes before the platform's own
     * creation steps.
     */
    open fun setupActivityBeforeCreate(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only on SDK O with a translucent or floating theme, and done before super.onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation()
        }
        setupActivityBeforeCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        // A missing extra leaves pageFrom as an empty string.
        pageFrom = intent.getStringExtra("activityFrom") ?: ""
        runCatching {
            // Any failure while logging is swallowed by runCatching.
            UEvt.logPageIn(this::class.java.simpleName, pageFrom, sessionId.toString())
        }
    }

    override fun onDestroy() {
        runCatching {
            // Whole seconds since construction, e.g. created at 1000 and destroyed at 1075 gives
            // 75.
            val duration = TimeUtil.getTimeInSeconds() - sessionId
            UEvt.logPageExit(this::class.java.simpleName, pageFrom, sessionId.toString(), duration)
        }
        // After this the map is null, so getFragmentParam returns null and putFragmentParam stores
        // nothing.
        fragmentParams?.clear()
        fragmentParams = null
        // Cancels coroutines started in this activity's scope before the platform teardown.
        cancel()
        super.onDestroy()
    }

    var fragmentParams: ConcurrentHashMap<String, Any?>? = ConcurrentHashMap()
    fun getFragmentParam(key: String): Any? {
        return fragmentParams?.get(key)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Only a non-empty "fragment_data" string is unpacked, and the result is merged only if
        // AppParamUtils.pull returns a Map.
        savedInstanceState.getString("fragment_data", "").takeUnless { it.isNullOrEmpty() }?.let {
            val data = AppParamUtils.pull(it)
            if (data is Map<*, *>) {
                fragmentParams?.putAll(data as Map<String, Any>)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An empty or null map writes nothing, so a later restore reads "" and skips.
        fragmentParams?.takeUnless { it.isEmpty() }?.let {
            val data = AppParamUtils.putParam(it.toMap())
            outState.putString("fragment_data", data)
        }
    }

    fun putFragmentParam(value: Any?): String {
        // Key is the value's simple class name, an underscore and nanoTime, e.g.
        // "String_123456789"; a null value gives "_123456789" and nothing is stored, so lookups
        // return null.
        val key = "${value?.javaClass?.simpleName ?: ""}_${System.nanoTime()}"
        // ConcurrentHashMap rejects null values
        if (value != null) {
            fragmentParams?.put(key, value)
        }
        return key
    }

    open fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    fun isInMultiWindow(): Boolean {
        // Multi-window mode is only queried from API 24 (N); older versions report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return isInMultiWindowMode
        }
        return false
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // Under the same SDK O condition as onCreate, every orientation request is ignored.
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    fun dismissLoading() {
        // Dismisses only if the dialog is still referenced and showing; the reference is cleared
        // in every case.
        loadingDialogRf?.run {
            runCatching {
                get()?.run {
                    if (isShowing) {
                        dismiss()
                    }
                }
            }
        }
        loadingDialogRf = null
    }

    open fun isShowingDialog(): Boolean {
        var isShowing = false
        // The flag is overwritten for each live dialog, so the result is the state of the last one
        // still referenced; cleared references are skipped.
        showingDialogsRf.forEach { dialogWeakReference ->
            dialogWeakReference.get()?.let {
                isShowing = it.isShowing
            }
        }
        return isShowing
    }

    open fun closeDialogs() {
        runCatching {
            showingDialogsRf.forEach { dialogWeakReference ->
                runCatching {
                    dialogWeakReference.get()?.let {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }
                }
            }
            showingDialogsRf.clear()
        }
        dismissPopup()
        dismissLoading()
    }

    fun dismissPopup() {
        showingPopUp?.run {
            runCatching {
                if (isShowing) {
                    dismiss()
                }
            }
        }
        showingPopUp = null
    }

    fun showDialogWithRef(dialog: Dialog) {
        runCatching {
            // Closes any tracked dialog, the popup and the loading dialog first, so a dialog shown
            // through here is the only one left in the list.
            closeDialogs()
        }
        runCatching {
            // Added before show, so the dialog is tracked even if show throws.
            showingDialogsRf.add(WeakReference(dialog))
            dialog.show()
        }
    }


}
