/*
 * Holds a PlayerWrapper$1 callback and two ints so that run hands all three to PlayerWrapper$1.b
 * when kind is 0, and to PlayerWrapper$1.a for any other kind.
 */
package androidx.media3.session;

public final class e3 implements Runnable {

    // Selects which delegated call runs.
    public final int a;

    public final PlayerWrapper$1 b;

    public final int c;

    public final int d;

    /**
     * Kind is the last parameter but is stored in a, which run reads first.
     */
    public e3(PlayerWrapper$1 callback, int first, int second, int kind) {
        this.a = kind;
        this.b = callback;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                PlayerWrapper$1.b(this.b, this.c, this.d);
                return;
            default:
                PlayerWrapper$1.a(this.b, this.c, this.d);
                return;
        }
    }
}
