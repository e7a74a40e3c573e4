/*
 * Binds a MediaSessionStub to a media item index and a seek command. The same object can then run
 * as either a controller-player task or a media-item player task, forwarding both ints to k0 or
 * l0.
 */
package androidx.media3.session;

import java.util.List;

public final class q2 implements MediaSessionStub.ControllerPlayerTask, MediaSessionStub.MediaItemPlayerTask {
    public final int c;
    public final int b;
    public final MediaSessionStub a;

    public q2(MediaSessionStub mediaSessionStub, int mediaItemIndex, int seekCommand) {
        this.a = mediaSessionStub;
        this.b = mediaItemIndex;
        this.c = seekCommand;
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        int mediaItemIndex = this.b;
        int seekCommand = this.c;
        MediaSessionStub.k0(this.a, mediaItemIndex, seekCommand, playerWrapper, controllerInfo);
    }

    /**
     * Same as the two-argument run, but it also passes the list of media items handed in by the
     * caller to l0.
     */
    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List mediaItems) {
        int mediaItemIndex = this.b;
        int seekCommand = this.c;
        MediaSessionStub.l0(this.a, mediaItemIndex, seekCommand, playerWrapper, controllerInfo, mediaItems);
    }
}
