/*
 * Configures WelcomeActivity with the id "aic1" and one string for both slogans.
 */
package org.dalsano.drama

import org.quavitix.app.R

class Launcher1 : WelcomeActivity() {
    init {
        acid = "aic1"
        app_slogon = R.string.app_slogon
        app_welcome_slogon = R.string.app_slogon
    }
}
