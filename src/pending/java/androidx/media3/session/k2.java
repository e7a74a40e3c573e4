/*
 * Defers one of two MediaSessionLegacyStub helpers as a Runnable, capturing the stub and a
 * PlayerWrapper; code 0 selects MediaSessionLegacyStub.b and any other code
 * MediaSessionLegacyStub.t, both receiving the pair in the same order.
 */
package androidx.media3.session;

public final class k2 implements Runnable {
    // Selects which call this instance forwards to.
    public final int a;
    public final MediaSessionLegacyStub b;
    public final PlayerWrapper c;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                MediaSessionLegacyStub.b(this.b, this.c);
                return;
            default:
                MediaSessionLegacyStub.t(this.b, this.c);
                return;
        }
    }

    /**
     * The code comes last in the argument list.
     */
    public k2(MediaSessionLegacyStub mediaSessionLegacyStub, PlayerWrapper playerWrapper, int i) {
        this.a = i;
        this.b = mediaSessionLegacyStub;
        this.c = playerWrapper;
    }
}
