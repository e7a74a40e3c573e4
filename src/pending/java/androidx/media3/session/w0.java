/*
 * Holds two ints and a selector and passes the two ints, in stored order, to either a player
 * consumer or a controller listener event. As a consumer, selector 1 calls MediaSessionStub.S and
 * any other value calls MediaSessionStub.b0. The listener event ignores the selector.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class w0 implements ListenerSet.Event, Consumer {
    public final int a;
    public final int b;
    public final int c;

    /**
     * The third parameter becomes the selector, while the first two are kept in b and c and passed
     * on in that order.
     */
    public w0(int i, int i2, int i3) {
        this.a = i3;
        this.b = i;
        this.c = i2;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 1:
                int i = this.c;
                PlayerWrapper playerWrapper = (PlayerWrapper) obj;
                MediaSessionStub.S(this.b, i, playerWrapper);
                return;
            default:
                int i2 = this.c;
                PlayerWrapper playerWrapper2 = (PlayerWrapper) obj;
                MediaSessionStub.b0(this.b, i2, playerWrapper2);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.c;
        Player.Listener listener = (Player.Listener) obj;
        MediaControllerImplBase.u(this.b, i, listener);
    }
}
