package org.dalsano.core.app

import android.app.Service
import java.lang.ref.WeakReference

/** Keeps track of the app's running services (BaseService reports its creation and destruction). */
object LifecycleHelp {
    private val services = mutableListOf<WeakReference<Service>>()

    @Synchronized
    fun onServiceCreate(service: Service) {
        services.add(WeakReference(service))
    }

    @Synchronized
    fun onServiceDestroy(service: Service) {
        services.removeAll { it.get() == null || it.get() === service }
    }
}
