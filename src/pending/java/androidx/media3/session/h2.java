/*
 * Holds a flag and an int and forwards them in three ways. As a Consumer it passes them with a
 * PlayerWrapper to MediaSessionStub.p. As a RemoteControllerTask it sends them to PlayerListener.u
 * for kind 0 or to k otherwise.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class h2 implements MediaSessionImpl.RemoteControllerTask, Consumer {

    // Selects which delegated call runs.
    public final int a;

    public final boolean b;

    public final int c;

    /**
     * This two-argument form fixes kind at 0, so run always takes the PlayerListener.u branch.
     */
    public h2(int value, boolean flag) {
        this.a = 0;
        this.c = value;
        this.b = flag;
    }

    @Override
    public void accept(Object player) {
        MediaSessionStub.p(this.b, this.c, (PlayerWrapper) player);
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int seq) {
        switch (this.a) {
            case 0:
                MediaSessionImpl.PlayerListener.u(this.c, this.b, controllerCb, seq);
                return;
            default:
                MediaSessionImpl.PlayerListener.k(this.c, this.b, controllerCb, seq);
                return;
        }
    }

    /**
     * Only this form can reach PlayerListener.k. Its parameter order is flag then int, the reverse
     * of the other constructor, with kind last.
     */
    public h2(boolean flag, int value, int kind) {
        this.a = kind;
        this.b = flag;
        this.c = value;
    }
}
