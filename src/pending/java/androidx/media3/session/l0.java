/*
 * Defers a no-argument action on one captured object as a Runnable: code 0 and the default hand b
 * to static helpers on MediaControllerImplBase and MediaSessionService, while codes 1 and 2 call
 * release() on a SequencedFutureManager or a MediaController.
 */
package androidx.media3.session;

public final class l0 implements Runnable {
    // Selects which call this instance forwards to.
    public final int a;
    public final Object b;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.J((MediaControllerImplBase) this.b);
                return;
            case 1:
                ((SequencedFutureManager) this.b).release();
                return;
            case 2:
                ((MediaController) this.b).release();
                return;
            default:
                MediaSessionService.d((MediaSessionService) this.b);
                return;
        }
    }

    /**
     * Argument order is (target, code); the code alone decides how b is cast in run.
     */
    public l0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
