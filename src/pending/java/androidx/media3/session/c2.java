/*
 * Sends a PendingIntent to each connected controller callback as a remote-controller task, through
 * one of two session helpers chosen by the stored type code.
 */
package androidx.media3.session;

import android.app.PendingIntent;

public final class c2 implements MediaSessionImpl.RemoteControllerTask {
    public final int type;
    public final PendingIntent intent;

    public c2(int i, PendingIntent pendingIntent) {
        this.type = i;
        this.intent = pendingIntent;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Only 0 selects the first helper. The PendingIntent reaches either helper unchanged, with
        // no check here.
        switch (this.type) {
            case 0:
                MediaSessionImpl.w(this.intent, controllerCb, i);
                return;
            default:
                MediaSessionImpl.i(this.intent, controllerCb, i);
                return;
        }
    }
}
