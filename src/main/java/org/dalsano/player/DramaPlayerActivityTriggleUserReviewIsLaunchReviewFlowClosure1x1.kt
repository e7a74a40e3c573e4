/*
 * Wraps a no-argument action as a function object that runs it through interface delegation.
 */
package org.dalsano.player

internal class DramaPlayerActivityTriggleUserReviewIsLaunchReviewFlowClosure1x1(private val action: () -> Unit) : () -> Unit by action
