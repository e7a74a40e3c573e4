/*
 * Holds one long for three uses. As a Consumer it applies MediaSessionStub.d0 to a PlayerWrapper.
 * As a RemoteControllerTask it passes the long, the callback and seq to PlayerListener.i for kind
 * 0 or to q otherwise.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class g2 implements MediaSessionImpl.RemoteControllerTask, Consumer {

    public final long b;

    // Selects which delegated call runs.
    public final int a;

    public g2(long value, int kind) {
        this.a = kind;
        this.b = value;
    }

    /**
     * Kind plays no part here; the received object must be a PlayerWrapper.
     */
    @Override
    public void accept(Object player) {
        MediaSessionStub.d0(this.b, (PlayerWrapper) player);
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int seq) {
        switch (this.a) {
            case 0:
                MediaSessionImpl.PlayerListener.i(this.b, controllerCb, seq);
                return;
            default:
                MediaSessionImpl.PlayerListener.q(this.b, controllerCb, seq);
                return;
        }
    }
}
