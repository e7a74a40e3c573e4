/*
 * Pairs an untyped object with a boolean and serves two roles: a Consumer of a listener or
 * PlayerWrapper, and a session task that returns a result. The type code both picks the branch and
 * fixes what target must hold, so the object stored has to match the cast in whichever branch is
 * taken.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

import com.google.common.collect.ImmutableList;

public final class e1 implements Consumer, MediaSessionStub.SessionTask {
    public final int type;
    /**
     * For accept, code 0 expects a ControllerCompatCallback and any other code AudioAttributes.
     * For run, code 1 expects a MediaItem and any other code an ImmutableList.
     */
    public final Object target;
    public final boolean flag;

    public e1(int i, Object obj, boolean z) {
        this.type = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Code 0 expects a MediaController.Listener as the argument; other codes expect a
        // PlayerWrapper.
        switch (this.type) {
            case 0:
                MediaControllerImplLegacy.ControllerCompatCallback.d((MediaControllerImplLegacy.ControllerCompatCallback) this.target, this.flag, (MediaController.Listener) obj);
                return;
            default:
                MediaSessionStub.o0((AudioAttributes) this.target, this.flag, (PlayerWrapper) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // The branch test here is on 1, not 0, so code 0 falls into the ImmutableList default.
        switch (this.type) {
            case 1:
                return MediaSessionStub.v((MediaItem) this.target, this.flag, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.I((ImmutableList) this.target, this.flag, mediaSessionImpl, controllerInfo, i);
        }
    }
}
