/*
 * Wraps a Uri or a byte array as a Callable. call runs SimpleBitmapLoader.a on the Uri for kind 0,
 * or SimpleBitmapLoader.b on the bytes for any other kind, and returns that call's result.
 */
package androidx.media3.session;

import android.net.Uri;

import java.util.concurrent.Callable;

public final class f3 implements Callable {

    // Selects which loader call runs.
    public final int a;

    public final Object b;

    public f3(Object source, int kind) {
        this.a = kind;
        this.b = source;
    }

    @Override
    public final Object call() {
        switch (this.a) {
            case 0:
                return SimpleBitmapLoader.a((Uri) this.b);
            default:
                return SimpleBitmapLoader.b((byte[]) this.b);
        }
    }
}
