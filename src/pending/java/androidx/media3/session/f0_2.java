/*
 * Packs a controller and a MediaItem into a RemoteSessionTask. When run receives an IMediaSession
 * and an int seq, it forwards the controller, the item, the session and seq to
 * MediaControllerImplBase.j1 for kind 0, or to MediaControllerImplBase.F otherwise.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class f0_2 implements MediaControllerImplBase.RemoteSessionTask {

    // Selects which delegated call runs.
    public final int a;

    public final MediaControllerImplBase b;

    public final MediaItem c;

    public f0_2(MediaControllerImplBase mediaControllerImplBase, MediaItem mediaItem, int kind) {
        this.a = kind;
        this.b = mediaControllerImplBase;
        this.c = mediaItem;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int seq) {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.j1(this.b, this.c, iMediaSession, seq);
                return;
            default:
                MediaControllerImplBase.F(this.b, this.c, iMediaSession, seq);
                return;
        }
    }
}
