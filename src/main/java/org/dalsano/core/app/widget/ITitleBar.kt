/*
 * Declares one call telling a title bar whether to fit the status bar.
 */
package org.dalsano.core.app.widget

interface ITitleBar {
    /**
     * 是否沉浸显示
     */
    fun fitStatusBar(fitStatusBar: Boolean)
}
