/*
 * Captures a MediaLibrarySessionImpl, a ListenableFuture and a controller for deferred execution
 * as a Runnable. run hands all three to O when a is 0 and to K otherwise.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

public final class s1 implements Runnable {
    // Selects which call this instance forwards to.
    public final int a;
    public final MediaLibrarySessionImpl b;
    /**
     * The future is forwarded untouched; run neither waits on it nor checks whether it is done.
     */
    public final ListenableFuture c;
    public final MediaSession.ControllerInfo d;

    public s1(MediaLibrarySessionImpl mediaLibrarySessionImpl, ListenableFuture listenableFuture, MediaSession.ControllerInfo controllerInfo, int type) {
        this.a = type;
        this.b = mediaLibrarySessionImpl;
        this.c = listenableFuture;
        this.d = controllerInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any value other than 0, such as 1 or 7, selects K.
        switch (this.a) {
            case 0:
                ListenableFuture listenableFuture = this.c;
                MediaSession.ControllerInfo controllerInfo = this.d;
                MediaLibrarySessionImpl.O(this.b, listenableFuture, controllerInfo);
                return;
            default:
                ListenableFuture listenableFuture2 = this.c;
                MediaSession.ControllerInfo controllerInfo2 = this.d;
                MediaLibrarySessionImpl.K(this.b, listenableFuture2, controllerInfo2);
                return;
        }
    }
}
