/*
 * Defers handing a pending ListenableFuture and a legacy MediaBrowserServiceCompat.Result to
 * MediaLibraryServiceLegacyStub as a Runnable; code 0 selects d, code 1 selects i and any other
 * code p, each receiving the future first.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class n1 implements Runnable {
    public final ListenableFuture b;
    // Selects which call this instance forwards to.
    public final int a;
    public final MediaBrowserServiceCompat.Result c;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                MediaLibraryServiceLegacyStub.d(this.b, this.c);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.i(this.b, this.c);
                return;
            default:
                MediaLibraryServiceLegacyStub.p(this.b, this.c);
                return;
        }
    }

    /**
     * Code is last; the same future and Result pair can be queued under any of the three codes.
     */
    public n1(ListenableFuture listenableFuture, MediaBrowserServiceCompat.Result result, int i) {
        this.a = i;
        this.b = listenableFuture;
        this.c = result;
    }
}
