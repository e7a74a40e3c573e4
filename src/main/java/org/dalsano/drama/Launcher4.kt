/*
 * A WelcomeActivity that sets acid to "aic4" when constructed.
 */
package org.dalsano.drama

class Launcher4 : WelcomeActivity(){

    init {
        acid = "aic4"
    }
}
