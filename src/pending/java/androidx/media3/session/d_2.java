/*
 * Defers a call on a session and one ControllerInfo as a Runnable, where the type code picks one
 * of ten static helpers. One helper is on the connected-controller manager and the rest are on the
 * session implementation. Every branch passes the same two values in the same order, so only the
 * code tells the actions apart.
 */
package androidx.media3.session;

public final class d_2 implements Runnable {
    public final int type;
    public final MediaSessionImpl session;
    public final MediaSession.ControllerInfo controllerInfo;

    /**
     * The code comes last and is accepted without range checks.
     */
    public d_2(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        this.type = i;
        this.session = mediaSessionImpl;
        this.controllerInfo = controllerInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 is the only one routed to ConnectedControllersManager, which receives the session
        // as its first argument. Codes 1 to 8 go to distinct MediaSessionImpl helpers, and 9 or
        // any other value reaches the default.
        switch (this.type) {
            case 0:
                ConnectedControllersManager.d(this.session, this.controllerInfo);
                return;
            case 1:
                MediaSessionImpl.D(this.session, this.controllerInfo);
                return;
            case 2:
                MediaSessionImpl.n(this.session, this.controllerInfo);
                return;
            case 3:
                MediaSessionImpl.u(this.session, this.controllerInfo);
                return;
            case 4:
                MediaSessionImpl.s(this.session, this.controllerInfo);
                return;
            case 5:
                MediaSessionImpl.I(this.session, this.controllerInfo);
                return;
            case 6:
                MediaSessionImpl.f(this.session, this.controllerInfo);
                return;
            case 7:
                MediaSessionImpl.j(this.session, this.controllerInfo);
                return;
            case 8:
                MediaSessionImpl.l(this.session, this.controllerInfo);
                return;
            default:
                MediaSessionImpl.t(this.session, this.controllerInfo);
                return;
        }
    }
}
