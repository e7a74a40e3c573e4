/*
 * Defers one of three calls as a Runnable, holding its arguments in four untyped fields and one
 * flag until run. Kind 0 calls MediaNotificationManager.e, kind 1 calls MediaSessionImpl$1.a, and
 * any other kind calls MediaSessionService.MediaSessionServiceStub.a. The general constructor
 * takes the kind from the caller, so the caller must supply its arguments in the order run expects
 * for that kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.session.legacy.MediaSessionManager;

import com.google.common.collect.ImmutableList;

public final class v1 implements Runnable {
    public final int a;
    public final Object c;
    public final Object d;
    public final boolean b;
    public final Object e;
    public final Object f;

    /**
     * Stores obj to obj4 as c, d, e and f. For kind 0 these are the manager, session, list and
     * callback. For kinds above 1 they are the service stub, controller binder, remote user info
     * and connection request.
     */
    public v1(Object obj, Object obj2, Object obj3, Object obj4, boolean z, int i) {
        this.a = i;
        this.c = obj;
        this.d = obj2;
        this.e = obj3;
        this.f = obj4;
        this.b = z;
    }

    /**
     * Always builds kind 1, with the commands kept in f.
     */
    public v1(MediaSessionImpl$1 owner, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition, boolean z, MediaSession.ControllerInfo controllerInfo, Player.Commands commands) {
        this.a = 1;
        this.c = owner;
        this.d = mediaItemsWithStartPosition;
        this.b = z;
        this.e = controllerInfo;
        this.f = commands;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                r0 callback = (r0) this.f;
                MediaSession mediaSession = (MediaSession) this.d;
                ImmutableList immutableList = (ImmutableList) this.e;
                MediaNotificationManager.e((MediaNotificationManager) this.c, mediaSession, immutableList, callback, this.b);
                return;
            case 1:
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.e;
                Player.Commands commands = (Player.Commands) this.f;
                MediaSessionImpl$1.a((MediaSessionImpl$1) this.c, (MediaSession.MediaItemsWithStartPosition) this.d, this.b, controllerInfo, commands);
                return;
            default:
                ConnectionRequest connectionRequest = (ConnectionRequest) this.f;
                MediaSessionManager.RemoteUserInfo remoteUserInfo = (MediaSessionManager.RemoteUserInfo) this.e;
                MediaSessionService.MediaSessionServiceStub.a((MediaSessionService.MediaSessionServiceStub) this.c, (IMediaController) this.d, remoteUserInfo, connectionRequest, this.b);
                return;
        }
    }
}
