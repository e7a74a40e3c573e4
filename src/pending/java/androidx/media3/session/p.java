/*
 * Carries a MediaControllerImplBase and one int so the controller can queue it either as a remote
 * session call or as a listener event. Field a chooses which static MediaControllerImplBase method
 * each path forwards to. The two interface methods read a independently, so one type value maps to
 * different targets in each path. The int c travels unchanged as the second argument.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class p implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    // Selects which call this instance forwards to.
    public final int a;
    public final MediaControllerImplBase b;
    /**
     * Int handed unchanged to whichever target method a selects.
     */
    public final int c;

    public p(MediaControllerImplBase mediaControllerImplBase, int value, int type) {
        this.a = type;
        this.b = mediaControllerImplBase;
        this.c = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Values 3, 4, 6, 7 and 9 have their own targets. 5, 8 and every other value, including 0
        // to 2, share the default and reach g, so an instance built with type 0 reaches g here.
        switch (this.a) {
            case 3: {
                int value = this.c;
                MediaControllerImplBase.Q0(this.b, value, (Player.Listener) obj);
                return;
            }
            case 4: {
                int value = this.c;
                MediaControllerImplBase.h1(this.b, value, (Player.Listener) obj);
                return;
            }
            case 5:
            case 8:
            default: {
                int value = this.c;
                MediaControllerImplBase.g(this.b, value, (Player.Listener) obj);
                return;
            }
            case 6: {
                int value = this.c;
                MediaControllerImplBase.p(this.b, value, (Player.Listener) obj);
                return;
            }
            case 7: {
                int value = this.c;
                MediaControllerImplBase.y0(this.b, value, (Player.Listener) obj);
                return;
            }
            case 9: {
                int value = this.c;
                MediaControllerImplBase.s(this.b, value, (Player.Listener) obj);
                return;
            }
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int seq) {
        // Only 0, 1, 2, 5 and 8 have named targets here. Any other value, for example 3, goes to
        // Z0 along with the seq number passed in by the caller.
        switch (this.a) {
            case 0: {
                int value = this.c;
                MediaControllerImplBase.h(this.b, value, iMediaSession, seq);
                return;
            }
            case 1: {
                int value = this.c;
                MediaControllerImplBase.L0(this.b, value, iMediaSession, seq);
                return;
            }
            case 2: {
                int value = this.c;
                MediaControllerImplBase.J0(this.b, value, iMediaSession, seq);
                return;
            }
            case 5: {
                int value = this.c;
                MediaControllerImplBase.W(this.b, value, iMediaSession, seq);
                return;
            }
            case 8: {
                int value = this.c;
                MediaControllerImplBase.r0(this.b, value, iMediaSession, seq);
                return;
            }
            default: {
                int value = this.c;
                MediaControllerImplBase.Z0(this.b, value, iMediaSession, seq);
                return;
            }
        }
    }
}
