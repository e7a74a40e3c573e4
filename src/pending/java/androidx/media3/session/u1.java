/*
 * Defers one of two calls as a Runnable so it can be posted and run later. Kind 0 carries a
 * notification manager, session, notification and flag to MediaNotificationManager.b. Kind 1
 * carries an owner, items with start position, flag and controller to MediaSessionLegacyStub$1.a.
 * Each constructor fixes the kind and fills the shared untyped fields, and run casts them back, so
 * the field layout written by a constructor must match the one its case reads.
 */
package androidx.media3.session;

public final class u1 implements Runnable {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final boolean b;

    public u1(MediaNotificationManager mediaNotificationManager, MediaSession mediaSession, MediaNotification mediaNotification, boolean z) {
        this.a = 0;
        this.c = mediaNotificationManager;
        this.d = mediaSession;
        this.e = mediaNotification;
        this.b = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                MediaNotification mediaNotification = (MediaNotification) this.e;
                boolean z = this.b;
                MediaNotificationManager.b((MediaNotificationManager) this.c, (MediaSession) this.d, mediaNotification, z);
                return;
            default:
                boolean z2 = this.b;
                // Kind 1 stores the controller in e and the items in d, which is why these casts
                // differ from case 0.
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.e;
                MediaSessionLegacyStub$1.a((MediaSessionLegacyStub$1) this.c, (MediaSession.MediaItemsWithStartPosition) this.d, z2, controllerInfo);
                return;
        }
    }

    public u1(MediaSessionLegacyStub$1 owner, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition, boolean z, MediaSession.ControllerInfo controllerInfo) {
        this.a = 1;
        this.c = owner;
        this.d = mediaItemsWithStartPosition;
        this.b = z;
        this.e = controllerInfo;
    }
}
