/*
 * Lets a MediaLibraryServiceLegacyStub step be chained onto a future of LibraryResult. apply casts
 * the result and returns the future from l for type 0, or from n for any other type.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class q1 implements AsyncFunction {
    // Selects which call this instance forwards to.
    public final int a;
    public final MediaLibraryServiceLegacyStub b;

    public q1(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, int type) {
        this.a = type;
        this.b = mediaLibraryServiceLegacyStub;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        // An obj that is not a LibraryResult throws ClassCastException before either call.
        switch (this.a) {
            case 0:
                return MediaLibraryServiceLegacyStub.l(this.b, (LibraryResult) obj);
            default:
                return MediaLibraryServiceLegacyStub.n(this.b, (LibraryResult) obj);
        }
    }
}
