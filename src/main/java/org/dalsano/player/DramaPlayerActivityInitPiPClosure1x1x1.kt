/*
 * Enters picture-in-picture only while the activity reports a safe state; the params flag is false
 * when i is 0, 5 or 7.
 */
package org.dalsano.player

import app.pip.PipPlatformApi

internal class DramaPlayerActivityInitPiPClosure1x1x1(
  private val activity: DramaPlayerActivity,
  private val i: Int,
) : () -> Unit {
  override fun invoke() {
    if (activity.isSafeState()) {
      PipPlatformApi.enterPip(
        activity,
        activity.updatePictureInPictureParams(i != 5 && i != 7 && i != 0)
      )
    }
  }
}
