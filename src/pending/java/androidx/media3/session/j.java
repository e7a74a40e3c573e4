/*
 * Packs an owner and two argument Objects so that one instance can serve as a Consumer, a
 * ListenerSet.Event, a RemoteSessionTask or a SessionTask. Each role casts the Objects to the
 * types its target needs. Only accept and the run taking an IMediaSession read kind; invoke and
 * the run taking a ControllerInfo always make one fixed call.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class j implements Consumer, MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event,
        MediaSessionLegacyStub.SessionTask {

    // Selects which delegated call runs.
    public final int a;

    public final Object b;

    public final Object c;

    public final Object d;

    /**
     * Owner goes to c, first to b and second to d, and every target receives them in the order c,
     * b, d.
     */
    public j(Object owner, int kind, Object first, Object second) {
        this.a = kind;
        this.c = owner;
        this.b = first;
        this.d = second;
    }

    @Override
    public void accept(Object listener) {
        // Kind 0 calls MediaBrowserImplLegacy$2.b, and every other kind, including 1, takes the
        // ControllerCompatCallback path with a Bundle.
        switch (this.a) {
            case 0:
                MediaBrowserImplLegacy$2.b((MediaBrowserImplLegacy$2) this.c, (String) this.b, (List) this.d, (MediaBrowser.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.ControllerCompatCallback.c((MediaControllerImplLegacy.ControllerCompatCallback) this.c, (String) this.b, (Bundle) this.d, (MediaController.Listener) listener);
        }
    }

    @Override
    public void invoke(Object listener) {
        MediaControllerImplLegacy.e((MediaControllerImplLegacy.ControllerInfo) this.c, (MediaControllerImplLegacy.ControllerInfo) this.b, (Integer) this.d, (Player.Listener) listener);
    }

    @Override
    public void run(IMediaSession iMediaSession, int seq) {
        // The same kind is read differently than in accept. Kind 1 sends a String and a Rating to
        // A0 here but takes accept's default branch there, while 0 and other values send a
        // SessionCommand and a Bundle to f0.
        switch (this.a) {
            case 1:
                MediaControllerImplBase.A0((MediaControllerImplBase) this.c, (String) this.b, (Rating) this.d, iMediaSession, seq);
                return;
            default:
                MediaControllerImplBase.f0((MediaControllerImplBase) this.c, (SessionCommand) this.b, (Bundle) this.d, iMediaSession, seq);
        }
    }

    @Override
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.h((MediaSessionLegacyStub) this.c, (SessionCommand) this.b, (Bundle) this.d, controllerInfo);
    }
}
