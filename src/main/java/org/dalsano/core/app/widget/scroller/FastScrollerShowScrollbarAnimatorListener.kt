/*
 * An animator listener with no overrides, so every callback inherited from AnimatorListenerAdapter
 * does nothing.
 */
package org.dalsano.core.app.widget.scroller

import android.animation.AnimatorListenerAdapter

class FastScrollerShowScrollbarAnimatorListener: AnimatorListenerAdapter() {
}
