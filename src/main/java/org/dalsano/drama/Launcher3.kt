/*
 * A WelcomeActivity that sets acid to "aic3" when constructed.
 */
package org.dalsano.drama

class Launcher3 : WelcomeActivity(){

    init {
        acid = "aic3"
    }
}
