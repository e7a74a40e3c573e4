/*
 * Carries one boolean plus a code so it can serve as a RemoteControllerTask, a Consumer of
 * PlayerWrapper or a ListenerSet.Event. run and accept each switch on a to pick one of three
 * static helpers, while invoke ignores a and passes the flag to MediaControllerImplBase.b. The
 * usable codes depend on the interface: 1, 2 and the default in run; 4, 5 and the default in
 * accept.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class o0_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
    public final boolean b;
    // Selects which call this instance forwards to.
    public final int a;

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Every branch forwards the same flag with controllerCb and i unchanged.
        int i2 = this.a;
        boolean z = this.b;
        switch (i2) {
            case 1:
                MediaSessionImpl.PlayerListener.p(z, controllerCb, i);
                return;
            case 2:
                MediaSessionImpl.PlayerListener.n(z, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.w(z, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // PlayerWrapper arrives as obj; the flag goes first in each call.
        switch (this.a) {
            case 4:
                MediaSessionStub.Y(this.b, (PlayerWrapper) obj);
                break;
            case 5:
                MediaSessionStub.n(this.b, (PlayerWrapper) obj);
                break;
            default:
                MediaSessionStub.P(this.b, (PlayerWrapper) obj);
                break;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.b(this.b, (Player.Listener) obj);
    }

    /**
     * Flag first, code second.
     */
    public o0_2(boolean z, int i) {
        this.a = i;
        this.b = z;
    }
}
