/*
 * Carries one AudioAttributes value both to a Player listener, through MediaControllerImplBase.b1,
 * and to a remote controller callback, through MediaSessionImpl.PlayerListener.f. This lets one
 * object deliver the same change to local listeners and remote controllers.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class y implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final AudioAttributes a;

    public y(AudioAttributes audioAttributes) {
        this.a = audioAttributes;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.b1(this.a, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.f(this.a, controllerCb, i);
    }
}
