/*
 * Makes a Glide RequestManager follow a Lifecycle: pause stops its requests, resume restarts them,
 * and the observer unregisters itself on destroy.
 */
package org.dalsano.core.image

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.RequestManager

fun RequestManager.lifecycle(lifecycle: Lifecycle): RequestManager {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Leaves the destroyed lifecycle without this observer.
            owner.lifecycle.removeObserver(this)
        }

        override fun onPause(owner: LifecycleOwner) {
            this@lifecycle.onStop()
        }

        override fun onResume(owner: LifecycleOwner) {
            this@lifecycle.onStart()
        }
    })
    return this
}
