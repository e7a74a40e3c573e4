/*
 * Carries PlaybackParameters to three kinds of receiver: a PlayerWrapper through Consumer, a
 * Player.Listener through ListenerSet.Event, and each ControllerCb through a remote-controller
 * task. Only the listener path reads the type code; accept and run each call a single helper
 * whatever the code.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class c0_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int type;
    public final PlaybackParameters parameters;

    public c0_2(int i, PlaybackParameters playbackParameters) {
        this.type = i;
        this.parameters = playbackParameters;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaSessionStub.X(this.parameters, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Code 0 picks one controller-side helper and every other code the second.
        switch (this.type) {
            case 0:
                MediaControllerImplBase.N(this.parameters, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.b0(this.parameters, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.h(this.parameters, controllerCb, i);
    }
}
