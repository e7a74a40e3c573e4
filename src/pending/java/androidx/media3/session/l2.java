/*
 * Defers one of two MediaSessionLegacyStub helpers as a legacy SessionTask, supplying the stub,
 * the caller's ControllerInfo and a captured int; code 0 selects MediaSessionLegacyStub.a and any
 * other code MediaSessionLegacyStub.v.
 */
package androidx.media3.session;

public final class l2 implements MediaSessionLegacyStub.SessionTask {
    public final int c;
    // Selects which call this instance forwards to.
    public final int a;
    public final MediaSessionLegacyStub b;

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        switch (this.a) {
            case 0:
                MediaSessionLegacyStub.a(this.b, controllerInfo, this.c);
                return;
            default:
                MediaSessionLegacyStub.v(this.b, controllerInfo, this.c);
                return;
        }
    }

    /**
     * The middle parameter is the forwarded int, stored in c, and the last is the code, e.g. new
     * l2(stub, 5, 0) forwards 5 through case 0.
     */
    public l2(MediaSessionLegacyStub mediaSessionLegacyStub, int i, int i2) {
        this.a = i2;
        this.b = mediaSessionLegacyStub;
        this.c = i;
    }
}
