/*
 * Carries a SessionCommand and its extras Bundle to either side of a session. As a
 * remote-controller task it runs against each ControllerCb. As a session task it runs on the
 * session with a ControllerInfo and returns the helper's result.
 */
package androidx.media3.session;

import android.os.Bundle;

public final class b2 implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final int type;
    public final SessionCommand command;
    public final Bundle extras;

    public b2(int i, SessionCommand sessionCommand, Bundle bundle) {
        this.type = i;
        this.command = sessionCommand;
        this.extras = bundle;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        // The type code matters only on this path: 0 picks one helper and anything else the other.
        switch (this.type) {
            case 0:
                MediaSessionImpl.g(this.command, this.extras, controllerCb, i);
                return;
            default:
                MediaSessionImpl.q(this.command, this.extras, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.m0(this.command, this.extras, mediaSessionImpl, controllerInfo, i);
    }
}
