/*
 * Runnable that holds a MediaSessionImpl and an opcode. When run, it passes the session to the
 * static MediaSessionImpl method that the opcode picks: 0, 1 and 2 each have their own method, and
 * any other value goes to b.
 */
package androidx.media3.session;

public final class z1 implements Runnable {
    public final int opcode;
    public final MediaSessionImpl sessionImpl;

    public z1(MediaSessionImpl mediaSessionImpl, int i) {
        this.opcode = i;
        this.sessionImpl = mediaSessionImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.opcode) {
            case 0:
                MediaSessionImpl.k(this.sessionImpl);
                break;
            case 1:
                MediaSessionImpl.B(this.sessionImpl);
                break;
            case 2:
                MediaSessionImpl.o(this.sessionImpl);
                break;
            default:
                MediaSessionImpl.b(this.sessionImpl);
                break;
        }
    }
}
