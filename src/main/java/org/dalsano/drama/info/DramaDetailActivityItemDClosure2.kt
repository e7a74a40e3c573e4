/*
 * Singleton factory that returns a RecyclerViewItemDecoration built with 6 dp and the app's
 * transparent color, resolved through the application context.
 */
package org.dalsano.drama.info

import org.quavitix.app.R
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.extension.dp
import splitties.init.appCtx
import splitties.resources.color

internal object DramaDetailActivityItemDClosure2 : () -> RecyclerViewItemDecoration {

    override fun invoke(): RecyclerViewItemDecoration =
        RecyclerViewItemDecoration.instance(
            6.dp,
            appCtx.color(R.color.transparent)
        )
}
