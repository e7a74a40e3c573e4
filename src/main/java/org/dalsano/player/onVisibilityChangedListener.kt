/*
 * Callback contract that passes an integer visibility value to its implementer.
 */
package org.dalsano.player

interface onVisibilityChangedListener {
    fun onVisibilityChanged(visibility:Int)
}
