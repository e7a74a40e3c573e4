/*
 * Packs a target object and two arguments into a Runnable so a call can be posted and run later.
 * Field a decides both which static method is called and how b, c and d are cast. Because the
 * fields are untyped Object, the constructor accepts anything, and a type mismatch only surfaces
 * as ClassCastException when run executes.
 */
package androidx.media3.session;

import android.view.KeyEvent;

import androidx.media3.common.MediaItem;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class p1 implements Runnable {
    // Selects which call this instance forwards to.
    public final int a;
    /**
     * Target or first argument: for type 1 it is a ListenableFuture, and for the other types it is
     * the owning session, stub or service object.
     */
    public final Object b;
    public final Object c;
    public final Object d;

    public p1(Object obj, int type, Object obj2, Object obj3) {
        this.a = type;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case reads c and d into typed locals before the call. Type 4, for example, expects
        // b as MediaSessionService, c as MediaNotificationManager and d as MediaSession.
        switch (this.a) {
            case 0:
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.c;
                String str = (String) this.d;
                MediaLibraryServiceLegacyStub.c((MediaLibraryServiceLegacyStub) this.b, controllerInfo, str);
                return;
            case 1:
                SettableFuture settableFuture = (SettableFuture) this.c;
                MediaItem mediaItem = (MediaItem) this.d;
                MediaLibraryServiceLegacyStub.o((ListenableFuture) this.b, settableFuture, mediaItem);
                return;
            case 2:
                MediaSession.ControllerInfo controllerInfo2 = (MediaSession.ControllerInfo) this.c;
                String str2 = (String) this.d;
                MediaLibrarySessionImpl.N((MediaLibrarySessionImpl) this.b, controllerInfo2, str2);
                return;
            case 3:
                MediaSession.ControllerInfo controllerInfo3 = (MediaSession.ControllerInfo) this.c;
                KeyEvent keyEvent = (KeyEvent) this.d;
                MediaSessionImpl.MediaPlayPauseKeyHandler.a((MediaSessionImpl.MediaPlayPauseKeyHandler) this.b, controllerInfo3, keyEvent);
                return;
            case 4:
                MediaNotificationManager mediaNotificationManager = (MediaNotificationManager) this.c;
                MediaSession mediaSession = (MediaSession) this.d;
                MediaSessionService.b((MediaSessionService) this.b, mediaNotificationManager, mediaSession);
                return;
            // Values 5 and above, and negatives, come here. They need b as MediaSessionImpl, c as
            // a MediaItemsWithStartPositionPlayerTask and d as MediaItemsWithStartPosition.
            default:
                MediaSessionStub.MediaItemsWithStartPositionPlayerTask mediaItemsWithStartPositionPlayerTask = (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.c;
                MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition = (MediaSession.MediaItemsWithStartPosition) this.d;
                MediaSessionStub.m((MediaSessionImpl) this.b, mediaItemsWithStartPositionPlayerTask, mediaItemsWithStartPosition);
                return;
        }
    }
}
