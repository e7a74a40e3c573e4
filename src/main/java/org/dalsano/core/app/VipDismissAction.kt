/*
 * Callback that closes the given activity's popup when invoked.
 */
package org.dalsano.core.app

class VipDismissAction(
    val activity: LegdoBaseActivity<*, *>
) : ()->Unit {
    override fun invoke() {
        activity.dismissPopup()
    }
}
