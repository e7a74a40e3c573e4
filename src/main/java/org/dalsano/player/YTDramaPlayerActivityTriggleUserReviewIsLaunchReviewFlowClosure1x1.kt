/*
 * Wraps a no-argument action so that invoking this object runs it.
 */
package org.dalsano.player

class YTDramaPlayerActivityTriggleUserReviewIsLaunchReviewFlowClosure1x1(val action:()->Unit):()->Unit{
    override fun invoke() {
        action()
    }
}
