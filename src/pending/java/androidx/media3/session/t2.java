/*
 * Binds a MediaSessionStub and one int so the pair can run as a controller-player task or a
 * media-item player task. Field a picks the target, and the two run methods test it differently.
 */
package androidx.media3.session;

import java.util.List;

public final class t2 implements MediaSessionStub.ControllerPlayerTask, MediaSessionStub.MediaItemPlayerTask {
    // Selects which call this instance forwards to.
    public final int a;
    public final MediaSessionStub b;
    public final int c;

    public t2(MediaSessionStub mediaSessionStub, int value, int type) {
        this.a = type;
        this.b = mediaSessionStub;
        this.c = value;
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        // Only 0 goes to e; 1, 2 and every other value go to i.
        switch (this.a) {
            case 0:
                MediaSessionStub.e(this.b, this.c, playerWrapper, controllerInfo);
                return;
            default:
                MediaSessionStub.i(this.b, this.c, playerWrapper, controllerInfo);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        // Here 1 and 2 are singled out and 0 falls to J, so type 0 means e in one path and J in
        // the other.
        switch (this.a) {
            case 1:
                MediaSessionStub.s0(this.b, this.c, playerWrapper, controllerInfo, list);
                return;
            case 2:
                MediaSessionStub.z(this.b, this.c, playerWrapper, controllerInfo, list);
                return;
            default:
                MediaSessionStub.J(this.b, this.c, playerWrapper, controllerInfo, list);
                return;
        }
    }
}
