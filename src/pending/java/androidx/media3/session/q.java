/*
 * Pairs a MediaControllerImplBase with one boolean so it can be queued as a remote session call or
 * a listener event. Field a picks the static target for each path, and c is passed along
 * unchanged.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class q implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    // Selects which call this instance forwards to.
    public final int a;
    public final MediaControllerImplBase b;
    public final boolean c;

    public q(MediaControllerImplBase mediaControllerImplBase, boolean flag, int type) {
        this.a = type;
        this.b = mediaControllerImplBase;
        this.c = flag;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Only 1 has its own target; every other value, including 0 and 2, goes to e.
        switch (this.a) {
            case 1: {
                boolean flag = this.c;
                MediaControllerImplBase.l0(this.b, flag, (Player.Listener) obj);
                return;
            }
            default: {
                boolean flag = this.c;
                MediaControllerImplBase.e(this.b, flag, (Player.Listener) obj);
                return;
            }
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int seq) {
        // Here 0 and 2 are singled out, while 1 and every other value go to e0. So type 1 maps to
        // l0 as an event but to e0 as a session call.
        switch (this.a) {
            case 0: {
                boolean flag = this.c;
                MediaControllerImplBase.j(this.b, flag, iMediaSession, seq);
                return;
            }
            case 1:
            default: {
                boolean flag = this.c;
                MediaControllerImplBase.e0(this.b, flag, iMediaSession, seq);
                return;
            }
            case 2: {
                boolean flag = this.c;
                MediaControllerImplBase.p0(this.b, flag, iMediaSession, seq);
                return;
            }
        }
    }
}
