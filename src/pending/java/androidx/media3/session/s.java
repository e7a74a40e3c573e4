/*
 * Holds a MediaControllerImplBase and two ints for a remote session call. run forwards them, with
 * the session and seq, to z for type 0, w0 for type 1 and j0 for every other type.
 */
package androidx.media3.session;

public final class s implements MediaControllerImplBase.RemoteSessionTask {
    // Selects which call this instance forwards to.
    public final int a;
    public final MediaControllerImplBase b;
    public final int c;
    public final int d;

    public s(MediaControllerImplBase mediaControllerImplBase, int first, int second, int type) {
        this.a = type;
        this.b = mediaControllerImplBase;
        this.c = first;
        this.d = second;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int seq) {
        // c and d always go in that order, so swapping them in the constructor swaps the arguments
        // of whichever method is chosen. Type 2 and type -1 both reach j0.
        switch (this.a) {
            case 0: {
                int first = this.c;
                int second = this.d;
                MediaControllerImplBase.z(this.b, first, second, iMediaSession, seq);
                return;
            }
            case 1: {
                int first = this.c;
                int second = this.d;
                MediaControllerImplBase.w0(this.b, first, second, iMediaSession, seq);
                return;
            }
            default: {
                int first = this.c;
                int second = this.d;
                MediaControllerImplBase.j0(this.b, first, second, iMediaSession, seq);
                return;
            }
        }
    }
}
