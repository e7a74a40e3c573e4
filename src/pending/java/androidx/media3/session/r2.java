/*
 * Wraps a String as a MediaSessionStub.SessionTask. run casts the session to
 * MediaLibrarySessionImpl and returns the result of G for type 0, or of f0 for any other type.
 */
package androidx.media3.session;

public final class r2 implements MediaSessionStub.SessionTask {
    // Selects which call this instance forwards to.
    public final int a;
    public final String b;

    public r2(String str, int type) {
        this.a = type;
        this.b = str;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // A session that is not a MediaLibrarySessionImpl fails the cast with ClassCastException
        // before either call.
        switch (this.a) {
            case 0:
                return MediaSessionStub.G(this.b, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, seq);
            default:
                return MediaSessionStub.f0(this.b, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, seq);
        }
    }
}
