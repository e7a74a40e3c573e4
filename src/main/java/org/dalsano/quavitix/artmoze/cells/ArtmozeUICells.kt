/*
 * Holds shared values for cells: a divider height read lazily from a dimension resource, a zero
 * horizontal margin, and a player icon bounded to 14dp square on first use.
 */
package org.dalsano.quavitix.artmoze.cells

import android.graphics.drawable.Drawable
import org.quavitix.app.R
import org.dalsano.core.extension.dp
import splitties.init.appCtx
import splitties.resources.drawable

val dividerHeight by lazy { appCtx.resources.getDimensionPixelOffset(R.dimen.artmoze_list_divider_height)}

const val dividerHorizontalMargin = 0

val playerDrawable: Drawable? by lazy {
    appCtx.drawable(R.drawable.artmoze_ic_player)?.apply {
        setBounds(0, 0, 14.dp, 14.dp)
    }
}
