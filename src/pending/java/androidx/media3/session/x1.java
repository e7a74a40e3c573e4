/*
 * Gives fixed results for MediaSession.Callback operations, as static methods that take the
 * callback, session and controller explicitly. Hook-style methods do nothing, queries return
 * constants, and command handlers return futures that are already complete, so callers get a
 * result without waiting on any executor. Two methods work on media items: j chains
 * onAddMediaItems and wraps its result with a start position, and a accepts the items only when
 * every one has a local configuration.
 */
package androidx.media3.session;

import android.content.Intent;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public abstract class x1 {
    public static void d(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller) {
    }

    public static void i(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller) {
    }

    public static void h(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller, Player.Commands playerCommands) {
    }

    /**
     * Returns false for any intent.
     */
    public static boolean e(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controllerInfo, Intent intent) {
        return false;
    }

    public static MediaSession.ConnectionResult b(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller) {
        // Builds an accepted result from the session alone; the controller is not consulted.
        return new MediaSession.ConnectionResult.AcceptedResultBuilder(session).build();
    }

    public static ListenableFuture c(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller, SessionCommand customCommand, Bundle args) {
        // Completes at once with a SessionResult of code -6, for any command and arguments.
        return Futures.immediateFuture(new SessionResult(-6));
    }

    public static ListenableFuture f(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller) {
        // Fails at once with UnsupportedOperationException.
        return Futures.immediateFailedFuture(new UnsupportedOperationException());
    }

    public static int g(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller, int direction) {
        // Returns 0 for any direction.
        return 0;
    }

    public static ListenableFuture k(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller, Rating rating) {
        return Futures.immediateFuture(new SessionResult(-6));
    }

    public static ListenableFuture l(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller, String mediaId, Rating rating) {
        return Futures.immediateFuture(new SessionResult(-6));
    }

    public static ListenableFuture j(final MediaSession.Callback callback, final MediaSession session, final MediaSession.ControllerInfo controller, List<MediaItem> mediaItems, final int startIndex, final long startPositionMs) {
        // Uses the list produced by onAddMediaItems rather than the one passed in, so items
        // resolved by that callback carry into the result. The start index and position pass
        // through unchanged; for example, index 2 at 5000 ms stays 2 and 5000.
        return Util.transformFutureAsync(callback.onAddMediaItems(session, controller, mediaItems), new AsyncFunction() {
            @Override // com.google.common.util.concurrent.AsyncFunction
            public final ListenableFuture apply(Object obj) {
                return Futures.immediateFuture(new MediaSession.MediaItemsWithStartPosition((List) obj, startIndex, startPositionMs));
            }
        });
    }

    public static ListenableFuture a(MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems) {
        // Scans every item, and the first one with a null localConfiguration fails the whole call;
        // an empty list succeeds with that same empty list.
        for (MediaItem mediaItem : mediaItems) {
            if (mediaItem.localConfiguration == null) {
                return Futures.immediateFailedFuture(new UnsupportedOperationException());
            }
        }
        // Returns the caller's own list inside the future, not a copy.
        return Futures.immediateFuture(mediaItems);
    }
}
