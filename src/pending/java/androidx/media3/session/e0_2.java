/*
 * Carries MediaMetadata to a PlayerWrapper, a Player.Listener or each ControllerCb through three
 * interfaces. Only the remote-controller path reads the type code; accept and invoke each call a
 * single helper whatever the code.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class e0_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int type;
    public final MediaMetadata metadata;

    public e0_2(int i, MediaMetadata mediaMetadata) {
        this.type = i;
        this.metadata = mediaMetadata;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaSessionStub.b(this.metadata, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.D0(this.metadata, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        // Here code 1 has the explicit branch, so 0 and every other value except 1 go to the
        // default helper.
        switch (this.type) {
            case 1:
                MediaSessionImpl.PlayerListener.g(this.metadata, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.v(this.metadata, controllerCb, i);
                return;
        }
    }
}
