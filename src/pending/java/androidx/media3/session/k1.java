/*
 * Packs one captured argument and an integer code into an object that several media3 callback
 * interfaces accept, and forwards each callback to a static helper chosen by the code. b holds the
 * argument and a picks the target, so the code must match both the interface the instance is
 * handed to and the runtime type of b. Four of the five interface methods switch on a with their
 * own subset of codes and send every other code to their default branch, where b is cast to that
 * branch's type.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Rating;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;

public final class k1 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask, Consumer, MediaSessionStub.ControllerPlayerTask {
    // Selects which call this instance forwards to.
    public final int a;
    /**
     * The single captured argument; its expected type follows from a, e.g. a Surface for code 7 in
     * accept or a Rating for code 6 in the session-task run.
     */
    public final Object b;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Code 7 pairs a Surface in b with a PlayerWrapper from the caller; any other code treats
        // b as the MediaController and obj as the listener, so a mismatched code fails with
        // ClassCastException at the cast.
        switch (this.a) {
            case 7:
                MediaSessionStub.a((Surface) this.b, (PlayerWrapper) obj);
                break;
            default:
                MediaController.a((MediaController.Listener) obj, (MediaController) this.b);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.a) {
            case 6:
                return MediaSessionStub.i0((Rating) this.b, mediaSessionImpl, controllerInfo, i);
            case 8:
                // Code 8 also casts the session to MediaLibrarySessionImpl, so this task must be
                // run against a library session.
                return MediaSessionStub.l((MediaLibraryService.LibraryParams) this.b, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            default:
                // Default case: b is itself a ControllerPlayerTask, which can be another k1 whose
                // ControllerPlayerTask run hands its own b to MediaSessionStub.a0 as a Consumer.
                return MediaSessionStub.p0((MediaSessionStub.ControllerPlayerTask) this.b, mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // Code 0 carries a ConnectionState; any other code carries a SessionPositionInfo.
        switch (this.a) {
            case 0:
                MediaControllerStub.d((ConnectionState) this.b, mediaControllerImplBase);
                return;
            default:
                MediaControllerStub.e((SessionPositionInfo) this.b, mediaControllerImplBase);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        int i2 = this.a;
        // Codes 2 to 4 read b as the session, a DeviceInfo or Tracks; the default reads it as a
        // VideoSize, and controllerCb and i pass through unchanged.
        switch (i2) {
            case 2:
                MediaSessionImpl.e((MediaSessionImpl) this.b, controllerCb, i);
                return;
            case 3:
                MediaSessionImpl.PlayerListener.t((DeviceInfo) this.b, controllerCb, i);
                return;
            case 4:
                MediaSessionImpl.PlayerListener.e((Tracks) this.b, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.b((VideoSize) this.b, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        // No switch here: whatever a is, b must be a Consumer.
        MediaSessionStub.a0((Consumer) this.b, playerWrapper, controllerInfo);
    }

    /**
     * Argument order is (captured value, code); both fields are final, so an instance keeps one
     * call shape for its lifetime.
     */
    public k1(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
