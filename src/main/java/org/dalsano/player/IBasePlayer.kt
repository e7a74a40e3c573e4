/*
 * Player callbacks for entering and leaving picture-in-picture mode.
 */
package org.dalsano.player

interface IBasePlayer {
    fun onExitPiPMode()
    fun onIntoPiPMode()
    fun intoPiPMode()
}
