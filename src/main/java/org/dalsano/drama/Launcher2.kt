/*
 * A WelcomeActivity that sets acid to "aic2" when constructed.
 */
package org.dalsano.drama

class Launcher2 : WelcomeActivity(){

    init {
        acid = "aic2"
    }
}
