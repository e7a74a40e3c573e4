/*
 * Carries a string, an int and LibraryParams for either task type. The run taking a
 * MediaControllerImplBase casts it to MediaBrowserImplBase, so it must be one, and calls
 * MediaControllerStub.i for kind 0 or k otherwise. The run taking a ControllerCb always calls
 * MediaLibrarySessionImpl.J and ignores kind.
 */
package androidx.media3.session;

public final class g1 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {

    public final String b;

    public final int c;

    public final MediaLibraryService.LibraryParams d;

    // Selects which delegated call runs.
    public final int a;

    /**
     * The int comes first here but is stored in c, after the string in b; every target still
     * receives the string before the int.
     */
    public g1(int number, String str, int kind, MediaLibraryService.LibraryParams libraryParams) {
        this.a = kind;
        this.b = str;
        this.c = number;
        this.d = libraryParams;
    }

    @Override
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        switch (this.a) {
            case 0:
                MediaControllerStub.i(this.b, this.c, this.d, (MediaBrowserImplBase) mediaControllerImplBase);
                return;
            default:
                MediaControllerStub.k(this.b, this.c, this.d, (MediaBrowserImplBase) mediaControllerImplBase);
                return;
        }
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int seq) {
        MediaLibrarySessionImpl.J(this.b, this.c, this.d, controllerCb, seq);
    }
}
