/*
 * Wraps a MediaSessionLegacyStub and a long as a SessionTask. run passes both, plus the caller's
 * ControllerInfo, to MediaSessionLegacyStub.f for kind 0 or to y for any other kind.
 */
package androidx.media3.session;

public final class j2 implements MediaSessionLegacyStub.SessionTask {

    // Selects which delegated call runs.
    public final int a;

    public final long c;

    public final MediaSessionLegacyStub b;

    public j2(MediaSessionLegacyStub mediaSessionLegacyStub, long value, int kind) {
        this.a = kind;
        this.b = mediaSessionLegacyStub;
        this.c = value;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        switch (this.a) {
            case 0:
                MediaSessionLegacyStub.f(this.b, this.c, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.y(this.b, this.c, controllerInfo);
        }
    }
}
