/*
 * Defers a call that pairs a MediaControllerHolder with a MediaController as a Runnable; code 0
 * selects MediaController.Builder.a and any other code MediaControllerHolder.b, both given the
 * holder first.
 */
package androidx.media3.session;

public final class m implements Runnable {
    public final MediaController c;
    public final MediaControllerHolder b;
    // Selects which call this instance forwards to.
    public final int a;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                MediaController.Builder.a(this.b, this.c);
                return;
            default:
                MediaControllerHolder.b(this.b, this.c);
                return;
        }
    }

    /**
     * Code is last; b and c keep holder and controller in that order.
     */
    public m(MediaControllerHolder mediaControllerHolder, MediaController mediaController, int i) {
        this.a = i;
        this.b = mediaControllerHolder;
        this.c = mediaController;
    }
}
