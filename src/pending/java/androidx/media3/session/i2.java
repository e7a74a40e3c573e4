/*
 * Wraps a MediaSessionLegacyStub as a SessionTask. run passes the stub and the ControllerInfo
 * supplied at call time to one of eleven static MediaSessionLegacyStub methods, chosen by kind.
 */
package androidx.media3.session;

public final class i2 implements MediaSessionLegacyStub.SessionTask {

    // Selects which delegated call runs.
    public final int a;

    public final MediaSessionLegacyStub b;

    public i2(MediaSessionLegacyStub mediaSessionLegacyStub, int kind) {
        this.a = kind;
        this.b = mediaSessionLegacyStub;
    }

    /**
     * Only the stub is stored; the ControllerInfo comes from whoever calls run, so one instance
     * can serve any controller.
     */
    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // Kinds 0 to 9 map in order to u, m, p, o, r, j, n, d, s and g, and 10 or any other value
        // reaches i. For example, kind 4 calls r and kind 11 falls to i.
        switch (this.a) {
            case 0:
                MediaSessionLegacyStub.u(this.b, controllerInfo);
                return;
            case 1:
                MediaSessionLegacyStub.m(this.b, controllerInfo);
                return;
            case 2:
                MediaSessionLegacyStub.p(this.b, controllerInfo);
                return;
            case 3:
                MediaSessionLegacyStub.o(this.b, controllerInfo);
                return;
            case 4:
                MediaSessionLegacyStub.r(this.b, controllerInfo);
                return;
            case 5:
                MediaSessionLegacyStub.j(this.b, controllerInfo);
                return;
            case 6:
                MediaSessionLegacyStub.n(this.b, controllerInfo);
                return;
            case 7:
                MediaSessionLegacyStub.d(this.b, controllerInfo);
                return;
            case 8:
                MediaSessionLegacyStub.s(this.b, controllerInfo);
                return;
            case 9:
                MediaSessionLegacyStub.g(this.b, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.i(this.b, controllerInfo);
        }
    }
}
