/*
 * Serves as a ListenerSet.Event that passes a stored PlayerInfo and each received Player.Listener
 * to one of twenty-one MediaControllerImplBase static methods, chosen by kind. Cases cover kinds 0
 * through 19, and default takes every other value. ListenerSet invokes an event once per
 * registered listener, so a single instance serves all listeners for one dispatch.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class h0_2 implements ListenerSet.Event {

    /**
     * Final, so every listener reached through this event gets the same PlayerInfo reference.
     */
    public final PlayerInfo b;

    // Selects which delegated call runs.
    public final int a;

    public h0_2(PlayerInfo playerInfo, int kind) {
        this.a = kind;
        this.b = playerInfo;
    }

    /**
     * The listener arrives as Object and is cast to Player.Listener; a listener of any other type
     * fails with ClassCastException before the target runs.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // The mapping is purely positional. For example, kind 2 reaches X, kind 12 reaches n, and
        // 20 or any value outside 0 to 19 reaches l1, so changing a number where an instance is
        // built changes which method fires.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.R0(this.b, (Player.Listener) listener);
                return;
            case 1:
                MediaControllerImplBase.Y0(this.b, (Player.Listener) listener);
                return;
            case 2:
                MediaControllerImplBase.X(this.b, (Player.Listener) listener);
                return;
            case 3:
                MediaControllerImplBase.F0(this.b, (Player.Listener) listener);
                return;
            case 4:
                MediaControllerImplBase.c0(this.b, (Player.Listener) listener);
                return;
            case 5:
                MediaControllerImplBase.H(this.b, (Player.Listener) listener);
                return;
            case 6:
                MediaControllerImplBase.P(this.b, (Player.Listener) listener);
                return;
            case 7:
                MediaControllerImplBase.q0(this.b, (Player.Listener) listener);
                return;
            case 8:
                MediaControllerImplBase.m0(this.b, (Player.Listener) listener);
                return;
            case 9:
                MediaControllerImplBase.h0(this.b, (Player.Listener) listener);
                return;
            case 10:
                MediaControllerImplBase.g0(this.b, (Player.Listener) listener);
                return;
            case 11:
                MediaControllerImplBase.M0(this.b, (Player.Listener) listener);
                return;
            case 12:
                MediaControllerImplBase.n(this.b, (Player.Listener) listener);
                return;
            case 13:
                MediaControllerImplBase.G(this.b, (Player.Listener) listener);
                return;
            case 14:
                MediaControllerImplBase.i0(this.b, (Player.Listener) listener);
                return;
            case 15:
                MediaControllerImplBase.C(this.b, (Player.Listener) listener);
                return;
            case 16:
                MediaControllerImplBase.a0(this.b, (Player.Listener) listener);
                return;
            case 17:
                MediaControllerImplBase.k(this.b, (Player.Listener) listener);
                return;
            case 18:
                MediaControllerImplBase.S(this.b, (Player.Listener) listener);
                return;
            case 19:
                MediaControllerImplBase.l(this.b, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplBase.l1(this.b, (Player.Listener) listener);
        }
    }
}
