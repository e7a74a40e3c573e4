/*
 * On a bus event, posts a recreation of the main activity to the main thread unless it is
 * destroyed or changing configuration; the code is ignored and exceptions are swallowed.
 */
package org.dalsano.drama

import org.dalsano.core.app.AndroidP
import org.dalsano.core.extension.mainHandler

internal class MainActivityObserveLiveBusClosure(
    private val activity: MainActivity,
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        runCatching {
            if (!AndroidP.isActivityDestroyed(activity) && !activity.isChangingConfigurations) {
                mainHandler.post { activity.recreate() }
            }
        }
    }
}
