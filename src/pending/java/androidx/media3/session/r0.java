/*
 * Stores one int and two untyped objects and serves five unrelated callback interfaces, each of
 * which casts b and c to the types its target needs. The three constructors differ only in
 * parameter order. None of them records which interface the instance is for, so a caller must
 * invoke only the method whose casts match what it stored.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.session.legacy.MediaDescriptionCompat;

import java.util.List;

public final class r0 implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, MediaNotification.Provider.Callback, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    /**
     * Plain int argument passed to every target; it is not a case selector.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public r0(int value, SessionCommand sessionCommand, Bundle bundle) {
        this.a = value;
        this.b = sessionCommand;
        this.c = bundle;
    }

    @Override // androidx.media3.session.MediaNotification.Provider.Callback
    public void onNotificationChanged(MediaNotification mediaNotification) {
        int value = this.a;
        // c must be a MediaSession and b a MediaNotificationManager here, or the cast throws
        // ClassCastException.
        MediaSession mediaSession = (MediaSession) this.c;
        MediaNotificationManager.c((MediaNotificationManager) this.b, value, mediaSession, mediaNotification);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int seq) {
        int value = this.a;
        // On this path b is the controller and c is the List, both forwarded to o0 along with the
        // session and seq.
        MediaControllerImplBase.o0((MediaControllerImplBase) this.b, value, (List) this.c, iMediaSession, seq);
    }

    public r0(Object obj, int value, Object obj2) {
        this.b = obj;
        this.a = value;
        this.c = obj2;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        SessionCommand sessionCommand = (SessionCommand) this.b;
        Bundle bundle = (Bundle) this.c;
        MediaControllerStub.m(this.a, sessionCommand, bundle, mediaControllerImplBase);
    }

    public r0(Object obj, Object obj2, int value) {
        this.b = obj;
        this.c = obj2;
        this.a = value;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int seq) {
        Player.PositionInfo positionInfo = (Player.PositionInfo) this.c;
        int value = this.a;
        // b and c are both Player.PositionInfo values, handed to the listener method in the order
        // b then c.
        MediaSessionImpl.PlayerListener.m((Player.PositionInfo) this.b, positionInfo, value, controllerCb, seq);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaDescriptionCompat mediaDescriptionCompat = (MediaDescriptionCompat) this.c;
        int value = this.a;
        MediaSessionLegacyStub.l((MediaSessionLegacyStub) this.b, mediaDescriptionCompat, value, controllerInfo);
    }
}
