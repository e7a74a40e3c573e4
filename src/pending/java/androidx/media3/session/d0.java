/*
 * Pairs an object with a long so one instance can serve as either a session task or a controller
 * remote-session task. Which interface method is invoked decides how the untyped object is read.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class d0 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
    /**
     * Holds a MediaItem when used as a session task and a MediaControllerImplBase when used as a
     * remote-session task. The wrong pairing fails the cast in the method that is called.
     */
    public final Object target;
    public final long position;

    public d0(Object obj, long j) {
        this.target = obj;
        this.position = j;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.q((MediaItem) this.target, this.position, mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.K0((MediaControllerImplBase) this.target, this.position, iMediaSession, i);
    }
}
