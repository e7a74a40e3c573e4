/*
 * Carries one TrackSelectionParameters value both to local Player listeners, through
 * MediaControllerImplBase.L, and to remote controller callbacks, through
 * MediaSessionImpl.PlayerListener.a, along with the callback and int passed to run.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;

public final class x_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    /**
     * The same instance is handed to both paths.
     */
    public final TrackSelectionParameters a;

    public x_2(TrackSelectionParameters trackSelectionParameters) {
        this.a = trackSelectionParameters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.L(this.a, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.a(this.a, controllerCb, i);
    }
}
