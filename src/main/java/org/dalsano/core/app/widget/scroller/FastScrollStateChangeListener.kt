/*
 * Callbacks a FastScroller reports to when a fast scroll starts and stops.
 */
package org.dalsano.core.app.widget.scroller

interface FastScrollStateChangeListener {
    fun onFastScrollStart(fastScroller: FastScroller)
    fun onFastScrollStop(fastScroller: FastScroller)
}
