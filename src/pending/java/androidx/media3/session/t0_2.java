/*
 * Bundles a media item index and a position in milliseconds with one untyped object, then serves
 * three task interfaces. Each method casts c to a different type and forwards the index and
 * position.
 */
package androidx.media3.session;

import com.google.common.collect.ImmutableList;

public final class t0_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.ControllerPlayerTask, MediaSessionStub.SessionTask {
    /**
     * This is an ImmutableList for the SessionTask path, a MediaControllerImplBase for the
     * RemoteSessionTask path and a MediaSessionStub for the ControllerPlayerTask path. A mismatch
     * throws ClassCastException.
     */
    public final Object c;
    public final long b;
    public final int a;

    public t0_2(int mediaItemIndex, long positionMs, Object obj) {
        this.c = obj;
        this.a = mediaItemIndex;
        this.b = positionMs;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int seq) {
        long positionMs = this.b;
        // Returns whatever e0 produces, passing the list first and the index and position after
        // it.
        return MediaSessionStub.e0((ImmutableList) this.c, this.a, positionMs, sessionImpl, controller, seq);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int seq) {
        int mediaItemIndex = this.a;
        long positionMs = this.b;
        MediaControllerImplBase.t0((MediaControllerImplBase) this.c, mediaItemIndex, positionMs, iMediaSession, seq);
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public void run(PlayerWrapper player, MediaSession.ControllerInfo controller) {
        int mediaItemIndex = this.a;
        long positionMs = this.b;
        MediaSessionStub.H((MediaSessionStub) this.c, mediaItemIndex, positionMs, player, controller);
    }
}
