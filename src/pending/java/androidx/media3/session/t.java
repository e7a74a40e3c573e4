/*
 * Wraps one int and acts as four different callbacks, forwarding it to static methods on
 * MediaSessionStub, DefaultMediaNotificationProvider.Builder, MediaControllerImplBase or
 * MediaSessionImpl.PlayerListener. Only accept and the RemoteControllerTask run read field a;
 * getNotificationId and invoke always use a single target.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class t implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer, DefaultMediaNotificationProvider.NotificationIdProvider {
    // Selects which call this instance forwards to.
    public final int a;
    /**
     * The only stored argument; each method passes it first to its target.
     */
    public final int b;

    public t(int value, int type) {
        this.a = type;
        this.b = value;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // 3, 4 and 5 have fixed targets; 0 to 2 and every other value fall to s.
        switch (this.a) {
            case 3:
                MediaSessionStub.j(this.b, (PlayerWrapper) obj);
                return;
            case 4:
                MediaSessionStub.u(this.b, (PlayerWrapper) obj);
                return;
            case 5:
                MediaSessionStub.O(this.b, (PlayerWrapper) obj);
                return;
            default:
                MediaSessionStub.s(this.b, (PlayerWrapper) obj);
                return;
        }
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.Builder.a(this.b, mediaSession);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.D(this.b, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int seq) {
        // Only 1 goes to s; any other value, including 3, 4 and 5, goes to c.
        switch (this.a) {
            case 1:
                MediaSessionImpl.PlayerListener.s(this.b, controllerCb, seq);
                return;
            default:
                MediaSessionImpl.PlayerListener.c(this.b, controllerCb, seq);
                return;
        }
    }
}
