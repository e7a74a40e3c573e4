/*
 * Carries one Player.Commands to either task type. The run taking a MediaControllerImplBase passes
 * it to MediaControllerStub.n, and the run taking a ControllerCb passes it with the callback and
 * seq to MediaSessionImpl.x.
 */
package androidx.media3.session;

import androidx.media3.common.Player;

public final class h1 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {

    public final Player.Commands a;

    public h1(Player.Commands commands) {
        this.a = commands;
    }

    @Override
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.n(this.a, mediaControllerImplBase);
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.x(this.a, controllerCb, seq);
    }
}
