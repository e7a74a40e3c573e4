/*
 * Binds a MediaControllerImplBase and a selector into one object that can serve as a remote
 * session task, a listener event, an iteration-finished event or a listener consumer, so the
 * controller can hand a single instance to whichever queue needs it. Every branch passes the
 * stored controller as the first argument to a static method on MediaControllerImplBase, followed
 * by the arguments of the interface method. Only the methods that switch on the selector depend on
 * it; the iteration-finished callback ignores it.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class v implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent, ListenerSet.Event, Consumer {
    public final int a;
    /**
     * Controller given as the first argument to every delegated call.
     */
    public final MediaControllerImplBase b;

    public v(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.a = i;
        this.b = mediaControllerImplBase;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Selector 20 goes to v0 and any other value to t, with the argument cast to
        // MediaController.Listener first.
        switch (this.a) {
            case 20:
                MediaControllerImplBase.v0(this.b, (MediaController.Listener) obj);
                return;
            default:
                MediaControllerImplBase.t(this.b, (MediaController.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Selector 19 goes to H0, and every other value goes to B0.
        switch (this.a) {
            case 19:
                MediaControllerImplBase.H0(this.b, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.B0(this.b, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        // Receives the flags collected during one listener iteration and passes them on together
        // with the listener.
        MediaControllerImplBase.z0(this.b, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // Selectors 0 to 17 each name one static method, except 12, which has no label and shares
        // the default branch that calls o with every value outside that range. For example,
        // selector 4 calls Y with the session binder and int unchanged.
        switch (this.a) {
            case 0:
                MediaControllerImplBase.y(this.b, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.c(this.b, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.s0(this.b, iMediaSession, i);
                return;
            case 3:
                MediaControllerImplBase.E0(this.b, iMediaSession, i);
                return;
            case 4:
                MediaControllerImplBase.Y(this.b, iMediaSession, i);
                return;
            case 5:
                MediaControllerImplBase.I0(this.b, iMediaSession, i);
                return;
            case 6:
                MediaControllerImplBase.O0(this.b, iMediaSession, i);
                return;
            case 7:
                MediaControllerImplBase.A(this.b, iMediaSession, i);
                return;
            case 8:
                MediaControllerImplBase.d1(this.b, iMediaSession, i);
                return;
            case 9:
                MediaControllerImplBase.i1(this.b, iMediaSession, i);
                return;
            case 10:
                MediaControllerImplBase.g1(this.b, iMediaSession, i);
                return;
            case 11:
                MediaControllerImplBase.u0(this.b, iMediaSession, i);
                return;
            // Although the default sits among the cases, Java takes it only when no label matches,
            // so 13 to 17 still reach their own branches.
            default:
                MediaControllerImplBase.o(this.b, iMediaSession, i);
                return;
            case 13:
                MediaControllerImplBase.m(this.b, iMediaSession, i);
                return;
            case 14:
                MediaControllerImplBase.k1(this.b, iMediaSession, i);
                return;
            case 15:
                MediaControllerImplBase.x0(this.b, iMediaSession, i);
                return;
            case 16:
                MediaControllerImplBase.v(this.b, iMediaSession, i);
                return;
            case 17:
                MediaControllerImplBase.U0(this.b, iMediaSession, i);
                return;
        }
    }
}
