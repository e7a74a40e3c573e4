/*
 * Carries an immutable list either to connected controller callbacks or to session-stub helpers
 * that return a result. The type code selects among five helpers across the two interfaces.
 */
package androidx.media3.session;

import com.google.common.collect.ImmutableList;

public final class e2 implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final int type;
    public final ImmutableList items;

    public e2(ImmutableList immutableList, int i) {
        this.type = i;
        this.items = immutableList;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        // On this path 0 picks one helper, and every other code, including 2 and 3, picks the
        // other.
        switch (this.type) {
            case 0:
                MediaSessionImpl.F(this.items, controllerCb, i);
                return;
            default:
                MediaSessionImpl.a(this.items, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Codes 2 and 3 have explicit branches; 0, 1 and any other value take the default. A
        // single code therefore selects a branch on both interfaces, whichever method is called.
        switch (this.type) {
            case 2:
                return MediaSessionStub.K(this.items, mediaSessionImpl, controllerInfo, i);
            case 3:
                return MediaSessionStub.t(this.items, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.C(this.items, mediaSessionImpl, controllerInfo, i);
        }
    }
}
