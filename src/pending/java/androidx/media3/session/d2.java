/*
 * Delivers a SessionError to each connected controller callback as a remote-controller task,
 * through one of three session helpers picked by the stored type code.
 */
package androidx.media3.session;

public final class d2 implements MediaSessionImpl.RemoteControllerTask {
    public final int type;
    public final SessionError error;

    public d2(int i, SessionError sessionError) {
        this.type = i;
        this.error = sessionError;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Codes 0 and 1 have their own branches; 2 and every other value take the default.
        switch (this.type) {
            case 0:
                MediaSessionImpl.m(this.error, controllerCb, i);
                return;
            case 1:
                MediaSessionImpl.r(this.error, controllerCb, i);
                return;
            default:
                MediaSessionImpl.z(this.error, controllerCb, i);
                return;
        }
    }
}
