/*
 * Acts as a ListenerSet.Event that carries a PlayerInfo and an Integer. invoke casts each listener
 * it receives to Player.Listener and passes both stored values plus that listener to
 * MediaControllerImplBase.E for kind 0, r for kind 1, or W0 for any other kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class g0_2 implements ListenerSet.Event {

    // Selects which delegated call runs.
    public final int a;

    public final Integer c;

    public final PlayerInfo b;

    public g0_2(PlayerInfo playerInfo, Integer number, int kind) {
        this.a = kind;
        this.b = playerInfo;
        this.c = number;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.E(this.b, this.c, (Player.Listener) listener);
                return;
            case 1:
                MediaControllerImplBase.r(this.b, this.c, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplBase.W0(this.b, this.c, (Player.Listener) listener);
                return;
        }
    }
}
