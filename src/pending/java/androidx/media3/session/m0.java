/*
 * Captures a controller, a boolean and an int for delivery either to a MediaController.Listener
 * via accept or to an IMediaSession via run; there is no code field, so accept calls
 * MediaControllerImplBase.n0 and run calls X0, both with the three fields first.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class m0 implements MediaControllerImplBase.RemoteSessionTask, Consumer {
    public final MediaControllerImplBase a;
    public final boolean b;
    public final int c;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaControllerImplBase.n0(this.a, this.b, this.c, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.X0(this.a, this.b, this.c, iMediaSession, i);
    }

    public m0(MediaControllerImplBase mediaControllerImplBase, boolean z, int i) {
        this.a = mediaControllerImplBase;
        this.b = z;
        this.c = i;
    }
}
