/*
 * Carries one Bundle to either task type. The run taking a MediaControllerImplBase always passes
 * it to MediaControllerStub.c. The run taking a ControllerCb picks MediaSessionImpl.C for kind 1,
 * y for kind 2, and d for 0 or any other value.
 */
package androidx.media3.session;

import android.os.Bundle;

public final class j1 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {

    public final Bundle b;

    // Selects which delegated call runs.
    public final int a;

    public j1(int kind, Bundle bundle) {
        this.a = kind;
        this.b = bundle;
    }

    @Override
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.c(this.b, mediaControllerImplBase);
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int seq) {
        // There is no case 0, so kind 0 reaches MediaSessionImpl.d through default.
        switch (this.a) {
            case 1:
                MediaSessionImpl.C(this.b, controllerCb, seq);
                return;
            case 2:
                MediaSessionImpl.y(this.b, controllerCb, seq);
                return;
            default:
                MediaSessionImpl.d(this.b, controllerCb, seq);
        }
    }
}
