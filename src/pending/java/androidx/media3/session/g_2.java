/*
 * Bundles two Objects and a kind into a Runnable, so that run later passes the pair to one of
 * fifteen static calls across the session classes. run casts both values to the types the chosen
 * target needs. A pair that does not match its kind therefore fails with ClassCastException only
 * when run executes, not at construction. Kinds 0 to 13 each have their own case, and any other
 * value goes to MediaBrowser.b.
 */
package androidx.media3.session;

import android.content.Intent;
import android.os.ResultReceiver;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.legacy.MediaSessionCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;

public final class g_2 implements Runnable {

    public final Object c;

    // Selects which delegated call runs.
    public final int a;

    public final Object b;

    /**
     * First is stored in b and second in c, and in every case b is the leading argument of the
     * target call.
     */
    public g_2(Object first, Object second, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        // Each case returns straight after its call, so exactly one target runs per invocation.
        switch (this.a) {
            case 0:
                MediaBrowser.Builder.a((MediaControllerHolder) this.b, (MediaBrowser) this.c);
                return;
            case 1:
                MediaControllerImplLegacy.d((MediaControllerImplLegacy) this.b, 
                        (MediaSessionCompat.Token) this.c);
                return;
            case 2:
                MediaControllerStub.f((MediaControllerImplBase) this.b, 
                        (MediaControllerStub.ControllerTask) this.c);
                return;
            case 3:
                MediaLibraryServiceLegacyStub.h((SettableFuture) this.b, (ArrayList) this.c);
                return;
            case 4:
                MediaLibraryServiceLegacyStub.j((SettableFuture) this.b, 
                        (ListenableFuture) this.c);
                return;
            case 5:
                MediaLibraryServiceLegacyStub.BrowserLegacyCb.a((MediaLibraryServiceLegacyStub.BrowserLegacyCb) this.b, 
                        (ArrayList) this.c);
                return;
            case 6:
                MediaSessionImpl.p((MediaSessionImpl) this.b, (SettableFuture) this.c);
                return;
            case 7:
                MediaSessionImpl.E((MediaSessionImpl) this.b, (PlayerWrapper) this.c);
                return;
            case 8:
                MediaSessionLegacyStub.c((MediaSessionLegacyStub.SessionTask) this.b, 
                        (MediaSession.ControllerInfo) this.c);
                return;
            case 9:
                MediaSessionLegacyStub.A((ListenableFuture) this.b, (ResultReceiver) this.c);
                return;
            case 10:
                MediaSessionService.a((MediaSessionImpl) this.b, (Intent) this.c);
                return;
            case 11:
                MediaSessionService.c((MediaNotificationManager) this.b, (MediaSession) this.c);
                return;
            case 12:
                MediaSessionStub.c((MediaSessionStub) this.b, (IMediaController) this.c);
                return;
            case 13:
                MediaSessionStub.U((MediaSessionStub) this.b, 
                        (MediaSession.ControllerInfo) this.c);
                return;
            // Kind 14 and any unlisted value land here; no return is needed because nothing
            // follows the switch.
            default:
                MediaBrowser.b((Consumer) this.b, (MediaBrowser.Listener) this.c);
        }
    }
}
