/*
 * Wraps a controller, an int and a selector as a Consumer of ListenableFuture. The values are
 * forwarded with the future to MediaSessionStub.h when the selector is 0, and to
 * MediaSessionStub.c0 otherwise.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;

public final class v2 implements Consumer {
    public final int a;
    public final MediaSession.ControllerInfo b;
    public final int c;

    /**
     * The second int parameter is the selector and the first is the forwarded value, so a and c
     * are filled in the reverse of the parameter order.
     */
    public v2(MediaSession.ControllerInfo controllerInfo, int i, int i2) {
        this.a = i2;
        this.b = controllerInfo;
        this.c = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                int i = this.c;
                ListenableFuture listenableFuture = (ListenableFuture) obj;
                MediaSessionStub.h(this.b, i, listenableFuture);
                return;
            default:
                int i2 = this.c;
                ListenableFuture listenableFuture2 = (ListenableFuture) obj;
                MediaSessionStub.c0(this.b, i2, listenableFuture2);
                return;
        }
    }
}
