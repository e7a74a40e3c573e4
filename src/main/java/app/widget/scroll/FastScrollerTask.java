/*
 * Runnable holding one FastScroller. When run, it calls either the static init routine or the
 * auto-hide routine on that scroller, chosen by the variant given to the constructor.
 */
package app.widget.scroll;

import org.dalsano.core.app.widget.scroller.FastScroller;

public final class FastScrollerTask implements Runnable {
    // selects which scroller action runs
    public final int variant;
    public final FastScroller scroller;

    public FastScrollerTask(FastScroller scroller, int variant) {
        this.variant = variant;
        this.scroller = scroller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects the init task; any other int runs auto-hide.
        switch (this.variant) {
            case 0:
                FastScroller.runInitTask(this.scroller);
                return;
            default:
                FastScroller.runAutoHide(this.scroller);
                return;
        }
    }
}
