/*
 * Supplies the label text color on demand, returning Color.WHITE whether night theme, e-ink mode
 * or neither is active.
 */
package org.dalsano.shortdrama.ui.home.competitive

import android.graphics.Color
import org.dalsano.core.AppConfigHelper

internal object BoardMoreActivityLabelTxtColorClosure2 : () -> Int {
    override fun invoke(): Int {
        return if (AppConfigHelper.isNightTheme() || AppConfigHelper.isEInkMode()) {
            Color.WHITE
        } else {
            Color.WHITE
        }
    }
}
