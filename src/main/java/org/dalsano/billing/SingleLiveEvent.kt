package org.dalsano.billing

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * MutableLiveData that marks every newly set value as pending.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set on every setValue; nothing shown here reads or clears it.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        // Goes through setValue, so observers get null and the pending flag is set.
        value = null
    }

    companion object {

        private const val TAG = "SingleLiveEvent"
    }
}
