/*
 * Runs a library request for a string id and LibraryParams as a session task. It forwards both,
 * with the session, ControllerInfo and integer, to one of two stub helpers and returns that
 * helper's result.
 */
package androidx.media3.session;

public final class d3 implements MediaSessionStub.SessionTask {
    public final int type;
    public final String mediaId;
    public final MediaLibraryService.LibraryParams params;

    public d3(String str, int i, MediaLibraryService.LibraryParams libraryParams) {
        this.type = i;
        this.mediaId = str;
        this.params = libraryParams;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Both branches cast the session to MediaLibrarySessionImpl, so running this on any other
        // session throws ClassCastException. Code 0 picks the first helper and all others the
        // second.
        switch (this.type) {
            case 0:
                return MediaSessionStub.Q(this.mediaId, this.params, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.f(this.mediaId, this.params, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
        }
    }
}
