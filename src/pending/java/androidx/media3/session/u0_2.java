/*
 * Packs an integer selector into one object that can serve as any of seven callback types, so the
 * session code can pass a single small instance wherever it needs a player action, a listener
 * event, a controller task or a notification id lookup. The selector is fixed at construction and
 * picks the branch inside whichever interface method is called. Methods without a switch ignore
 * it. Callers must build each instance with a selector meant for the interface it will be used
 * through, because every switch sends any unlisted value to its default branch.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class u0_2 implements ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Consumer, MediaSessionStub.MediaItemPlayerTask, DefaultMediaNotificationProvider.NotificationIdProvider {
    /**
     * Branch selector, immutable after construction and read by each switch in the class.
     */
    public final int a;

    public u0_2(int i) {
        this.a = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.a;
        // The cast runs before the switch, so passing anything other than a PlayerWrapper throws
        // ClassCastException whatever the selector is.
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        // Worked case: selector 8 calls seekBack, while 13, 15 or any value outside the listed
        // labels falls through to clearMediaItems.
        switch (i) {
            case 5:
                playerWrapper.pause();
                return;
            case 6:
                playerWrapper.seekToNextMediaItem();
                return;
            case 7:
                MediaSessionStub.D(playerWrapper);
                return;
            case 8:
                playerWrapper.seekBack();
                return;
            case 9:
                playerWrapper.seekToPrevious();
                return;
            case 10:
                playerWrapper.seekToPreviousMediaItem();
                return;
            case 11:
                playerWrapper.seekForward();
                return;
            case 12:
                playerWrapper.seekToNext();
                return;
            case 14:
                MediaSessionStub.L(playerWrapper);
                return;
            case 16:
                playerWrapper.stop();
                return;
            case 17:
                playerWrapper.prepare();
                return;
            case 18:
                MediaSessionStub.Z(playerWrapper);
                return;
            default:
                playerWrapper.clearMediaItems();
                return;
        }
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public final int getNotificationId(MediaSession session) {
        // Selector 20 takes its id from DefaultMediaNotificationProvider.a, and every other value
        // takes it from DefaultMediaNotificationProvider.Builder.b.
        switch (this.a) {
            case 20:
                return DefaultMediaNotificationProvider.a(session);
            default:
                return DefaultMediaNotificationProvider.Builder.b(session);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Ignores the selector and passes the listener straight to MediaControllerImplBase.B.
        MediaControllerImplBase.B((Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // Only selector 1 calls onRenderedFirstFrame directly on the controller; any other value
        // hands the controller to MediaControllerStub.l.
        switch (this.a) {
            case 1:
                mediaControllerImplBase.onRenderedFirstFrame();
                return;
            default:
                MediaControllerStub.l(mediaControllerImplBase);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // Ignores the selector; the int received is forwarded unchanged to the callback.
        controllerCb.onRenderedFirstFrame(i);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        // Selector 13 routes to MediaSessionStub.w and any other value to MediaSessionStub.j0,
        // each receiving the same three arguments.
        switch (this.a) {
            case 13:
                MediaSessionStub.w(playerWrapper, controllerInfo, list);
                return;
            default:
                MediaSessionStub.j0(playerWrapper, controllerInfo, list);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        // Ignores the selector and applies the items, start index and start position to the
        // wrapped player through MediaUtils.
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
