package androidx.media3.session;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class i0 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {

    public final PlaybackException b;

    // Selects which delegated call runs.
    public final int a;

    /**
     * Kind comes first in this constructor, before the exception.
     */
    public i0(int kind, PlaybackException playbackException) {
        this.a = kind;
        this.b = playbackException;
    }

    @Override
    public void invoke(Object listener) {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.M(this.b, (Player.Listener) listener);
                return;
            case 1:
                MediaControllerImplBase.I(this.b, (Player.Listener) listener);
                return;
            case 2:
                MediaControllerImplLegacy.q(this.b, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.k(this.b, (Player.Listener) listener);
        }
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.PlayerListener.d(this.b, controllerCb, seq);
    }
}
