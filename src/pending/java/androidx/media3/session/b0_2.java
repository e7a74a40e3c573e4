/*
 * Binds a controller and a Surface into a remote-session task. run forwards both, with the session
 * interface and integer, to one of two static controller helpers chosen by the stored type code.
 */
package androidx.media3.session;

import android.view.Surface;

public final class b0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int type;
    public final MediaControllerImplBase controller;
    public final Surface surface;

    /**
     * The Surface is not checked here and reaches the helper unchanged.
     */
    public b0_2(MediaControllerImplBase mediaControllerImplBase, Surface surface, int i) {
        this.type = i;
        this.controller = mediaControllerImplBase;
        this.surface = surface;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iSession, int i) {
        // Only code 0 selects the first helper; any other code takes the default.
        switch (this.type) {
            case 0:
                MediaControllerImplBase.C0(this.controller, this.surface, iSession, i);
                return;
            default:
                MediaControllerImplBase.d(this.controller, this.surface, iSession, i);
                return;
        }
    }
}
