/*
 * Captures a controller, a MediaItem with its index, and an opcode as a
 * MediaControllerImplBase.RemoteSessionTask. run forwards these, plus the IMediaSession and int it
 * receives, to MediaControllerImplBase.a when the opcode is 0, and to m1 for any other value.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class z_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int opcode;
    public final MediaControllerImplBase controller;
    public final int index;
    public final MediaItem mediaItem;

    /**
     * The argument order is controller, index, item, opcode, so i2 is the opcode and not a second
     * index.
     */
    public z_2(MediaControllerImplBase mediaControllerImplBase, int i, MediaItem mediaItem, int i2) {
        this.opcode = i2;
        this.controller = mediaControllerImplBase;
        this.index = i;
        this.mediaItem = mediaItem;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        switch (this.opcode) {
            case 0:
                MediaControllerImplBase.a(this.controller, this.index, this.mediaItem, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.m1(this.controller, this.index, this.mediaItem, iMediaSession, i);
                break;
        }
    }
}
