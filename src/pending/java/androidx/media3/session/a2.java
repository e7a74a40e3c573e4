/*
 * Wraps a session, a ControllerInfo and a follow-up Runnable so they can be posted as a plain
 * Runnable. run hands all three to one of two static session helpers.
 */
package androidx.media3.session;

public final class a2 implements Runnable {
    public final int type;
    public final MediaSessionImpl session;
    public final MediaSession.ControllerInfo controllerInfo;
    public final Runnable callback;

    /**
     * Argument order alone picks the branch: session, Runnable, info gives type 0.
     */
    public a2(MediaSessionImpl mediaSessionImpl, Runnable runnable, MediaSession.ControllerInfo controllerInfo) {
        this.type = 0;
        this.session = mediaSessionImpl;
        this.callback = runnable;
        this.controllerInfo = controllerInfo;
    }

    /**
     * Session, info, Runnable gives type 1. Swapping the two last arguments at a call site
     * silently changes which helper runs.
     */
    public a2(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, Runnable runnable) {
        this.type = 1;
        this.session = mediaSessionImpl;
        this.controllerInfo = controllerInfo;
        this.callback = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only the two constructors set the code, so it is always 0 or 1 and the default branch
        // means type 1.
        switch (this.type) {
            case 0:
                MediaSessionImpl.v(this.session, this.controllerInfo, this.callback);
                return;
            default:
                MediaSessionImpl.A(this.session, this.controllerInfo, this.callback);
                return;
        }
    }
}
