/*
 * Defers one of three calls as a Runnable. The target object in c, the int in b and two further
 * objects in d and e are cast according to field a. They are then passed to
 * MediaNotificationManager.a, MediaSessionLegacyStub$2.a or MediaSessionStub.n0.
 */
package androidx.media3.session;

import java.util.List;

public final class t1 implements Runnable {
    // Selects which call this instance forwards to.
    public final int a;
    public final Object c;
    public final int b;
    public final Object d;
    public final Object e;

    public t1(MediaSessionStub.SessionTask sessionTask, MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int value) {
        // This constructor fixes a at 2, which run sends to the default branch and
        // MediaSessionStub.n0, matching the types stored here.
        this.a = 2;
        this.c = sessionTask;
        this.d = mediaSessionImpl;
        this.e = controllerInfo;
        this.b = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                MediaSession mediaSession = (MediaSession) this.d;
                MediaNotification mediaNotification = (MediaNotification) this.e;
                MediaNotificationManager.a((MediaNotificationManager) this.c, this.b, mediaSession, mediaNotification);
                return;
            case 1:
                List list = (List) this.d;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.e;
                MediaSessionLegacyStub$2.a((MediaSessionLegacyStub$2) this.c, this.b, list, controllerInfo);
                return;
            default:
                // Besides 2, any value other than 0 and 1 lands here. So the second constructor
                // with type 5 also expects a SessionTask, a MediaSessionImpl and a controller.
                MediaSession.ControllerInfo controllerInfo2 = (MediaSession.ControllerInfo) this.e;
                int value = this.b;
                MediaSessionStub.n0((MediaSessionStub.SessionTask) this.c, (MediaSessionImpl) this.d, controllerInfo2, value);
                return;
        }
    }

    public t1(Object obj, int value, Object obj2, Object obj3, int type) {
        this.a = type;
        this.c = obj;
        this.b = value;
        this.d = obj2;
        this.e = obj3;
    }
}
