/*
 * Holds the activity and, when invoked with no arguments, calls its dismissPopup.
 */
package org.dalsano.core.app

/**
 * 关闭弹窗动作
 */
class LegdoBaseActivityShowSKUFullDetailDialogPopupWindowOnCloseClosure4x1x1(private val activity: LegdoBaseActivity<*, *>) : () -> Unit {
    override fun invoke() {
        activity.dismissPopup()
    }
}
