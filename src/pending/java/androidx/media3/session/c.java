/*
 * One Runnable type that defers ten different calls, each picked by a type code. They span
 * controller bookkeeping, the legacy library and session service stubs, library-session handling,
 * notifications and session-stub result delivery. Four untyped slots hold the receiver and three
 * arguments, and run casts them back per case. A mismatch therefore surfaces only as a
 * ClassCastException at run time.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.Consumer;
import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class c implements Runnable {
    /**
     * Codes 0 to 8 have their own branches; 9 and any other value reach the default.
     */
    public final int type;
    public final Object target;
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Generic form: target, then first, second and third in argument order. Cases 1 to 8 read them
     * back in that order, but the default swaps the middle two: c(9, session, task, info, list)
     * runs t0(session, info, task, list).
     */
    public c(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.type = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    /**
     * Type 0 only: the record lands in third and the second AtomicBoolean in second, so case 0
     * reads first, third, second to match constructor order.
     */
    public c(ConnectedControllersManager connectedControllersManager, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean atomicBoolean2) {
        this.type = 0;
        this.target = connectedControllersManager;
        this.first = atomicBoolean;
        this.third = connectedControllerRecord;
        this.second = atomicBoolean2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ConnectedControllersManager.a((ConnectedControllersManager) this.target, (AtomicBoolean) this.first, (ConnectedControllersManager.ConnectedControllerRecord) this.third, (AtomicBoolean) this.second);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.b((MediaLibraryServiceLegacyStub) this.target, (MediaSession.ControllerInfo) this.first, (Bundle) this.second, (String) this.third);
                return;
            case 2:
                MediaLibraryServiceLegacyStub.k((MediaLibraryServiceLegacyStub) this.target, (MediaSession.ControllerInfo) this.first, (MediaBrowserServiceCompat.Result) this.second, (String) this.third);
                return;
            case 3:
                MediaLibrarySessionImpl.P((MediaLibrarySessionImpl) this.target, (ListenableFuture) this.first, (MediaSession.ControllerInfo) this.second, (String) this.third);
                return;
            case 4:
                MediaNotificationManager.g((MediaNotificationManager) this.target, (MediaController) this.first, (String) this.second, (Bundle) this.third);
                return;
            case 5:
                MediaNotificationManager.h((MediaNotificationManager) this.target, (ListenableFuture) this.first, (MediaNotificationManager.MediaControllerListener) this.second, (MediaSession) this.third);
                return;
            case 6:
                MediaSessionServiceLegacyStub.a((MediaSessionServiceLegacyStub) this.target, (AtomicReference) this.first, (MediaSession.ControllerInfo) this.second, (ConditionVariable) this.third);
                return;
            case 7:
                // Here target holds the session implementation itself, not the stub that owns the
                // helper.
                MediaSessionStub.u0((MediaSessionImpl) this.target, (SettableFuture) this.first, (Consumer) this.second, (ListenableFuture) this.third);
                return;
            case 8:
                MediaSessionStub.W((MediaSessionStub) this.target, (MediaSession.ControllerInfo) this.first, (MediaSessionImpl) this.second, (IMediaController) this.third);
                return;
            default:
                MediaSessionStub.t0((MediaSessionImpl) this.target, (MediaSession.ControllerInfo) this.second, (MediaSessionStub.MediaItemPlayerTask) this.first, (List) this.third);
                return;
        }
    }
}
