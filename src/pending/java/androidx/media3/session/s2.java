/*
 * Serves two interfaces over the same fields. As a MediaSessionStub.SessionTask it carries a
 * String, two ints and LibraryParams into T or g0. As a RemoteSessionTask it carries a controller,
 * a List and two ints into R. The constructor used fixes the types in b and e, so each instance
 * suits only the interface whose casts match.
 */
package androidx.media3.session;

import java.util.List;

public final class s2 implements MediaSessionStub.SessionTask, MediaControllerImplBase.RemoteSessionTask {
    // Selects which call this instance forwards to.
    public final int a;
    public final Object b;
    public final Object e;
    public final int c;
    public final int d;

    public s2(MediaControllerImplBase mediaControllerImplBase, List list, int first, int second) {
        // a is fixed at 2 here; the RemoteSessionTask run never reads a.
        this.a = 2;
        this.b = mediaControllerImplBase;
        this.e = list;
        this.c = first;
        this.d = second;
    }

    public s2(String str, int first, int second, MediaLibraryService.LibraryParams libraryParams, int type) {
        this.a = type;
        this.b = str;
        this.c = first;
        this.d = second;
        this.e = libraryParams;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Type 0 reaches T and every other value reaches g0; both get the same seven arguments,
        // and run returns the call's result.
        switch (this.a) {
            case 0: {
                int first = this.c;
                int second = this.d;
                MediaLibraryService.LibraryParams libraryParams = (MediaLibraryService.LibraryParams) this.e;
                return MediaSessionStub.T((String) this.b, first, second, libraryParams, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, seq);
            }
            default: {
                int first = this.c;
                int second = this.d;
                MediaLibraryService.LibraryParams libraryParams = (MediaLibraryService.LibraryParams) this.e;
                return MediaSessionStub.g0((String) this.b, first, second, libraryParams, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, seq);
            }
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int seq) {
        int first = this.c;
        int second = this.d;
        MediaControllerImplBase.R((MediaControllerImplBase) this.b, (List) this.e, first, second, iMediaSession, seq);
    }
}
