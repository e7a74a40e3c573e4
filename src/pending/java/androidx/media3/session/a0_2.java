/*
 * Packs a list and a controller into a remote-session task. When run is called with the session
 * interface and an integer, it forwards the list, the interface and the integer to one of two
 * static controller helpers, picked by the stored type code.
 */
package androidx.media3.session;

import java.util.List;

public final class a0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int type;
    public final MediaControllerImplBase controller;
    public final List items;

    public a0_2(int i, List list, MediaControllerImplBase mediaControllerImplBase) {
        this.type = i;
        this.controller = mediaControllerImplBase;
        this.items = list;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // Only code 0 selects the first helper. Every other value, not just 1, falls through to
        // the default branch.
        switch (this.type) {
            case 0:
                MediaControllerImplBase.K(this.controller, this.items, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.q(this.controller, this.items, iMediaSession, i);
                return;
        }
    }
}
