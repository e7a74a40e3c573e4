/*
 * Carries a SessionCommands and a Player.Commands together so that either target gets both. They
 * go to MediaControllerStub.b with the MediaControllerImplBase, or to MediaSessionImpl.c with the
 * callback and seq.
 */
package androidx.media3.session;

import androidx.media3.common.Player;

public final class i1 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {

    public final Player.Commands b;

    public final SessionCommands a;

    /**
     * The session commands come first in every call, matching field a before field b.
     */
    public i1(SessionCommands sessionCommands, Player.Commands commands) {
        this.a = sessionCommands;
        this.b = commands;
    }

    @Override
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.b(this.a, this.b, mediaControllerImplBase);
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaSessionImpl.c(this.a, this.b, controllerCb, seq);
    }
}
