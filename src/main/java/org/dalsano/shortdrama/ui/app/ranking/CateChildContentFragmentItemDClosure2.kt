/*
 * Factory returning a recycler item decoration sized 6 dp, converted by the dp extension, and
 * painted with the transparent color resource.
 */
package org.dalsano.shortdrama.ui.app.ranking

import org.quavitix.app.R
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.extension.dp
import splitties.init.appCtx
import splitties.resources.color

internal object CateChildContentFragmentItemDClosure2 : () -> RecyclerViewItemDecoration {
    override fun invoke(): RecyclerViewItemDecoration =
        RecyclerViewItemDecoration.instance(6.dp, appCtx.color(R.color.transparent))
}
