/*
 * Defers one of two no-argument actions on a legacy controller as a Runnable, with the action
 * fixed by the type code at construction.
 */
package androidx.media3.session;

public final class c1 implements Runnable {
    public final int type;
    public final MediaControllerImplLegacy controller;

    public c1(MediaControllerImplLegacy mediaControllerImplLegacy, int i) {
        this.type = i;
        this.controller = mediaControllerImplLegacy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 runs the first helper; any other code runs the second.
        switch (this.type) {
            case 0:
                MediaControllerImplLegacy.h(this.controller);
                return;
            default:
                MediaControllerImplLegacy.b(this.controller);
                return;
        }
    }
}
