package org.dalsano.core.app

object AppConst {
    /** Class names of the views an options or popup menu inflates for its items. */
    val menuViewNames = arrayOf(
        "com.android.internal.view.menu.ListMenuItemView",
        "androidx.appcompat.view.menu.ListMenuItemView"
    )
}
