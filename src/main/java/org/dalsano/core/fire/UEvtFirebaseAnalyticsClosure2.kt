/*
 * Supplies the FirebaseAnalytics instance for the application context whenever this no-argument
 * function is invoked.
 */
package org.dalsano.core.fire

import com.google.firebase.analytics.FirebaseAnalytics
import org.dalsano.core.extension.appCtx

internal object UEvtFirebaseAnalyticsClosure2 : () -> FirebaseAnalytics {

    override fun invoke(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(appCtx)
    }

}
