/*
 * Returns a new RecyclerViewItemDecoration on each call, built from a 6 dp size and the
 * transparent colour resource.
 */
package org.dalsano.shortdrama.reader.ui.info

import org.quavitix.app.R
import org.dalsano.core.app.widget.RecyclerViewItemDecoration
import org.dalsano.core.extension.dp
import splitties.init.appCtx
import splitties.resources.color

internal object NovelDetailActivityItemDClosure2 : () -> RecyclerViewItemDecoration {

    override fun invoke(): RecyclerViewItemDecoration {
        return RecyclerViewItemDecoration.instance(6.dp, appCtx.color(R.color.transparent))
    }
}
