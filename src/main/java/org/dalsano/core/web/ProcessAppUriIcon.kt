/*
 * Switches the launcher icon to the one named by the uri's "aicd" query parameter when
 * LauncherIconHelp reports support.
 */
package org.dalsano.core.web

import android.net.Uri
import org.quavitix.LauncherIconHelp

internal class ProcessAppUriIcon(private val uri: Uri) : () -> Unit {
    override fun invoke() {
        if (LauncherIconHelp.supported()) {
            kotlin.runCatching {
                // Empty or unknown icon names are skipped, and runCatching discards any thrown
                // exception.
                uri.getQueryParameter("aicd")?.takeIf(String::isNotEmpty)?.takeIf(LauncherIconHelp::hasIcon)?.let(LauncherIconHelp::changeIcon)
            }
        }
    }
}
