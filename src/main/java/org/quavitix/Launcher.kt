/*
 * Describes one selectable launcher icon: its id, its resource ids and the component that shows
 * it.
 */
package org.quavitix

import android.content.ComponentName

class Launcher(
    val id: String,
    val app_name_res: Int,
    val app_icon_res: Int,
    val app_round_logo: Int,
    val app_notification_res: Int,
    val componentName: ComponentName,
)
