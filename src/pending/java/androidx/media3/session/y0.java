/*
 * Turns a SurfaceCallback and a selector into a remote session task. Selector 0 calls
 * SurfaceCallback.b, 1 calls c, 2 calls a, and any other value calls d. Each call receives the
 * stored callback plus the session binder and int from run, unchanged.
 */
package androidx.media3.session;

public final class y0 implements MediaControllerImplBase.RemoteSessionTask {
    public final int a;
    public final MediaControllerImplBase.SurfaceCallback b;

    public y0(MediaControllerImplBase.SurfaceCallback surfaceCallback, int i) {
        this.a = i;
        this.b = surfaceCallback;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.SurfaceCallback.b(this.b, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.SurfaceCallback.c(this.b, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.SurfaceCallback.a(this.b, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.SurfaceCallback.d(this.b, iMediaSession, i);
                return;
        }
    }
}
