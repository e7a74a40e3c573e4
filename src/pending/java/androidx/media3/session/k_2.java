/*
 * Captures two arguments and an integer code behind seven media3 callback interfaces, then
 * forwards each callback to a static helper picked by the code. b and c hold the arguments and a
 * selects both the target and how b and c are cast; five of the seven methods switch on a and
 * route unknown codes to their default branch. The ControllerTask run and the RemoteControllerTask
 * run ignore a, treating b and c as PlayerInfo and BundlingExclusions or as two PlayerWrapper
 * values. The code must therefore match the interface the instance is passed to and the types
 * stored in b and c.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.legacy.MediaDescriptionCompat;

public final class k_2 implements Consumer, MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    // Selects which call this instance forwards to.
    public final int a;
    /**
     * First captured argument: the controller, stub or callback the helper works on in most cases,
     * or a value such as a MediaItem, Rating or inner SessionTask for codes 5, 18 and 19.
     */
    public final Object b;
    /**
     * Second captured argument, usually the payload such as a Bundle, Rating or
     * TrackSelectionParameters; for code 18 it holds the String set by the two-argument
     * constructor.
     */
    public final Object c;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Codes 6 to 9 pass the controller in b with a Bundle, PendingIntent, SessionError or
        // SessionCommands in c plus a MediaController.Listener; codes 0 and 11 serve the legacy
        // browser and controller callbacks, and 16 and the default reach MediaSessionStub with a
        // PlayerWrapper as obj.
        switch (this.a) {
            case 0:
                MediaBrowserImplLegacy$2.a((MediaBrowserImplLegacy$2) this.b, (String) this.c, (MediaBrowser.Listener) obj);
                break;
            case 6:
                MediaControllerImplBase.O((MediaControllerImplBase) this.b, (Bundle) this.c, (MediaController.Listener) obj);
                break;
            case 7:
                MediaControllerImplBase.a1((MediaControllerImplBase) this.b, (PendingIntent) this.c, (MediaController.Listener) obj);
                break;
            case 8:
                MediaControllerImplBase.f((MediaControllerImplBase) this.b, (SessionError) this.c, (MediaController.Listener) obj);
                break;
            case 9:
                MediaControllerImplBase.i((MediaControllerImplBase) this.b, (SessionCommands) this.c, (MediaController.Listener) obj);
                break;
            case 11:
                MediaControllerImplLegacy.ControllerCompatCallback.a((MediaControllerImplLegacy.ControllerCompatCallback) this.b, (Bundle) this.c, (MediaController.Listener) obj);
                break;
            case 16:
                MediaSessionStub.r0((MediaSessionStub) this.b, (TrackSelectionParameters) this.c, (PlayerWrapper) obj);
                break;
            default:
                // Any code not listed above lands here and casts c to ControllerInfo, so an
                // unlisted or mistyped code fails at that cast rather than being skipped.
                MediaSessionStub.q0((MediaSessionStub) this.b, (MediaSession.ControllerInfo) this.c, (PlayerWrapper) obj);
                break;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Code 5 sends a MediaItem with an Integer; the default sends the legacy ControllerInfo
        // with an Integer, both to a Player.Listener.
        switch (this.a) {
            case 5:
                MediaControllerImplBase.w((MediaItem) this.b, (Integer) this.c, (Player.Listener) obj);
                break;
            default:
                MediaControllerImplLegacy.y((MediaControllerImplLegacy.ControllerInfo) this.b, (Integer) this.c, (Player.Listener) obj);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.a) {
            case 18:
                // Code 18 reads c as the String and b as the Rating, the layout the (String,
                // Rating) constructor produces; building code 18 through the generic constructor
                // needs the Rating first and the String second.
                return MediaSessionStub.o((String) this.c, (Rating) this.b, mediaSessionImpl, controllerInfo, i);
            case 19:
                // Code 19 and the default compose two tasks: b is an outer SessionTask and c a
                // player task passed alongside it, either the start-position or the single-item
                // variant.
                return MediaSessionStub.r((MediaSessionStub.SessionTask) this.b, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.c, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.A((MediaSessionStub.SessionTask) this.b, (MediaSessionStub.MediaItemPlayerTask) this.c, mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // Ignores a: any instance handed over as a ControllerTask must hold a PlayerInfo in b and
        // BundlingExclusions in c.
        MediaControllerStub.g((PlayerInfo) this.b, (PlayerInfo.BundlingExclusions) this.c, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // Each branch pairs the controller in b with a payload in c: TrackSelectionParameters for
        // 1, Rating for 2, PlaybackParameters for 3 and MediaMetadata for any other code;
        // iMediaSession and i pass through.
        switch (this.a) {
            case 1:
                MediaControllerImplBase.c1((MediaControllerImplBase) this.b, (TrackSelectionParameters) this.c, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.G0((MediaControllerImplBase) this.b, (Rating) this.c, iMediaSession, i);
                return;
            case 3:
                MediaControllerImplBase.f1((MediaControllerImplBase) this.b, (PlaybackParameters) this.c, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.T((MediaControllerImplBase) this.b, (MediaMetadata) this.c, iMediaSession, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Ignores a; b and c are both PlayerWrapper instances, kept in that order.
        MediaSessionImpl.h((PlayerWrapper) this.b, (PlayerWrapper) this.c, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // Code 14 passes a Rating; any other code passes a MediaDescriptionCompat, both with the
        // legacy stub in b.
        switch (this.a) {
            case 14:
                MediaSessionLegacyStub.q((MediaSessionLegacyStub) this.b, (Rating) this.c, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.e((MediaSessionLegacyStub) this.b, (MediaDescriptionCompat) this.c, controllerInfo);
                return;
        }
    }

    /**
     * Fixes the code at 18 and stores the String in c and the Rating in b, matching the order case
     * 18 reads them.
     */
    public k_2(String str, Rating rating) {
        this.a = 18;
        this.c = str;
        this.b = rating;
    }

    /**
     * Generic form: arguments go into b and c in order and the code comes last.
     */
    public k_2(Object obj, Object obj2, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }
}
