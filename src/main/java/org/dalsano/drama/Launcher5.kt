/*
 * A WelcomeActivity that sets acid to "aic5" when constructed.
 */
package org.dalsano.drama

class Launcher5 : WelcomeActivity(){

    init {
        acid = "aic5"
    }
}
