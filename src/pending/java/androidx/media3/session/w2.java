/*
 * Turns a MediaItem into a session task whose result comes from one of three MediaSessionStub
 * methods, chosen by the selector: 0 calls B, 1 calls x, and any other value calls N. Each call
 * receives the item plus the session, controller and int passed to run.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class w2 implements MediaSessionStub.SessionTask {
    public final int a;
    public final MediaItem b;

    public w2(MediaItem mediaItem, int i) {
        this.a = i;
        this.b = mediaItem;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.a) {
            case 0:
                return MediaSessionStub.B(this.b, mediaSessionImpl, controllerInfo, i);
            case 1:
                return MediaSessionStub.x(this.b, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.N(this.b, mediaSessionImpl, controllerInfo, i);
        }
    }
}
