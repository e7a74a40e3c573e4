/*
 * Routes Handler messages to one of two owners. Selector 0 casts the held object to a
 * FlushCommandQueueHandler, and any other value casts it to a legacy ControllerCompatCallback. The
 * static method's boolean is returned as the handled flag.
 */
package androidx.media3.session;

import android.os.Handler;
import android.os.Message;

public final class x0 implements Handler.Callback {
    public final int a;
    public final Object b;

    public x0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.a) {
            case 0:
                return MediaControllerImplBase.FlushCommandQueueHandler.a((MediaControllerImplBase.FlushCommandQueueHandler) this.b, message);
            default:
                return MediaControllerImplLegacy.ControllerCompatCallback.b((MediaControllerImplLegacy.ControllerCompatCallback) this.b, message);
        }
    }
}
