/*
 * Captures a MediaLibrarySessionImpl, a ListenableFuture, a controller and an int so the work can
 * run later as a Runnable. Field a sends type 0 to M and any other type to L, and both receive the
 * same four values.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

public final class r1 implements Runnable {
    // Selects which call this instance forwards to.
    public final int a;
    public final MediaLibrarySessionImpl b;
    /**
     * Future passed as is; run neither waits on it nor reads its result itself.
     */
    public final ListenableFuture c;
    public final MediaSession.ControllerInfo d;
    public final int e;

    public r1(MediaLibrarySessionImpl mediaLibrarySessionImpl, ListenableFuture listenableFuture, MediaSession.ControllerInfo controllerInfo, int value, int type) {
        this.a = type;
        this.b = mediaLibrarySessionImpl;
        this.c = listenableFuture;
        this.d = controllerInfo;
        this.e = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0: {
                MediaSession.ControllerInfo controllerInfo = this.d;
                int value = this.e;
                MediaLibrarySessionImpl.M(this.b, this.c, controllerInfo, value);
                return;
            }
            default: {
                MediaSession.ControllerInfo controllerInfo = this.d;
                int value = this.e;
                MediaLibrarySessionImpl.L(this.b, this.c, controllerInfo, value);
                return;
            }
        }
    }
}
