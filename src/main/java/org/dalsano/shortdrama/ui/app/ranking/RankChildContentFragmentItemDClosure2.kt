/*
 * Builds the list's item decoration with a 12 dp gap in the transparent colour resource, calling
 * instance again on every invoke.
 */
package org.dalsano.shortdrama.ui.app.ranking

import org.quavitix.app.R
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.extension.dp
import splitties.init.appCtx
import splitties.resources.color

internal object RankChildContentFragmentItemDClosure2 : () -> RecyclerViewItemDecoration {
    override fun invoke(): RecyclerViewItemDecoration {
        return RecyclerViewItemDecoration.instance(
            12.dp,
            appCtx.color(R.color.transparent),
        )
    }
}
