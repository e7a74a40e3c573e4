/*
 * Carries one float and a selector to three kinds of caller: a player consumer, a controller
 * listener event and a remote controller task. Only the consumer switches on the selector: 2 calls
 * MediaSessionStub.d, and any other value calls MediaSessionStub.V. The other two methods always
 * forward the float without reading the selector.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class v0 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int a;
    /**
     * Float passed as the first argument to every delegated call.
     */
    public final float b;

    public v0(float f, int i) {
        this.a = i;
        this.b = f;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 2:
                MediaSessionStub.d(this.b, (PlayerWrapper) obj);
                return;
            default:
                MediaSessionStub.V(this.b, (PlayerWrapper) obj);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.e1(this.b, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.r(this.b, controllerCb, i);
    }
}
