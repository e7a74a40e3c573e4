/*
 * Wraps another SessionTask so it runs through one of two session-stub helpers. The helper
 * receives the inner task along with the session, ControllerInfo and integer, and its result is
 * returned.
 */
package androidx.media3.session;

public final class c3 implements MediaSessionStub.SessionTask {
    public final int type;
    public final MediaSessionStub.SessionTask task;

    public c3(MediaSessionStub.SessionTask sessionTask, int i) {
        this.type = i;
        this.task = sessionTask;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.type) {
            case 0:
                // This branch casts the session to MediaLibrarySessionImpl, so a type 0 task run
                // on any other session throws ClassCastException.
                return MediaSessionStub.F(this.task, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.h0(this.task, mediaSessionImpl, controllerInfo, i);
        }
    }
}
