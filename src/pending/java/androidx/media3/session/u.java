/*
 * Carries one target object, a boolean and one more object for either a controller-side remote
 * session call or a legacy session task. The run method used decides how b and d are cast.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;

import java.util.List;

public final class u implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
    // Selects which call this instance forwards to.
    public final int a;
    public final Object b;
    public final Object d;
    public final boolean c;

    public u(int type, Object obj, boolean flag, Object obj2) {
        this.a = type;
        this.b = obj;
        this.d = obj2;
        this.c = flag;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int seq) {
        // Type 0 expects d as MediaItem and type 1 as AudioAttributes; every other value expects a
        // List for k0. b is always the controller, and c goes after d.
        switch (this.a) {
            case 0: {
                MediaItem mediaItem = (MediaItem) this.d;
                boolean flag = this.c;
                MediaControllerImplBase.P0((MediaControllerImplBase) this.b, mediaItem, flag, iMediaSession, seq);
                return;
            }
            case 1: {
                AudioAttributes audioAttributes = (AudioAttributes) this.d;
                boolean flag = this.c;
                MediaControllerImplBase.Q((MediaControllerImplBase) this.b, audioAttributes, flag, iMediaSession, seq);
                return;
            }
            default: {
                List list = (List) this.d;
                boolean flag = this.c;
                MediaControllerImplBase.k0((MediaControllerImplBase) this.b, list, flag, iMediaSession, seq);
                return;
            }
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        // This path ignores a and always treats b as MediaSessionLegacyStub and d as MediaItem, so
        // the constructor values must match.
        MediaItem mediaItem = (MediaItem) this.d;
        boolean flag = this.c;
        MediaSessionLegacyStub.x((MediaSessionLegacyStub) this.b, mediaItem, flag, controllerInfo);
    }
}
