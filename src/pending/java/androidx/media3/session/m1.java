/*
 * Supplies fallback results for media library callbacks plus the follow-up step for an item
 * lookup. Five helpers ignore their arguments and complete at once with error -6, and g completes
 * at once with a void success. f asks the callback's onGetItem for the item and chains an l1 onto
 * that future; l1 hands the resulting LibraryResult, with the same session, controller, String and
 * LibraryParams, to h, which turns it into a void success or an error.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class m1 {
    public static ListenableFuture c(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, MediaLibraryService.LibraryParams libraryParams) {
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }

    public static ListenableFuture a(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str, int i, int i2, MediaLibraryService.LibraryParams libraryParams) {
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }

    public static ListenableFuture b(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str) {
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }

    public static ListenableFuture f(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str, MediaLibraryService.LibraryParams libraryParams) {
        ListenableFuture onGetItem = callback.onGetItem(mediaLibrarySession, controllerInfo, str);
        // The String and LibraryParams passed to f are captured so h can use them again once the
        // item result arrives.
        l1 libraryResultFunction = new l1(mediaLibrarySession, controllerInfo, str, libraryParams);
        return Util.transformFutureAsync(onGetItem, libraryResultFunction);
    }

    public static ListenableFuture d(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str, int i, int i2, MediaLibraryService.LibraryParams libraryParams) {
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }

    public static ListenableFuture g(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str) {
        // Unlike its siblings, g reports success without consulting the callback.
        return Futures.immediateFuture(LibraryResult.ofVoid());
    }

    // Succeeds only for a browsable item; a successful result without one is reported as error -3.
    public static ListenableFuture h(MediaSession.ControllerInfo controllerInfo, MediaLibraryService.MediaLibrarySession mediaLibrarySession, String str, MediaLibraryService.LibraryParams libraryParams, LibraryResult libraryResult) {
        // All four checks must hold: result code 0, a non-null value, a non-null isBrowsable flag
        // and that flag being true; a null flag counts as not browsable.
        if (libraryResult.resultCode == 0 && libraryResult.value != null && ((MediaItem) libraryResult.value).mediaMetadata.isBrowsable != null && ((MediaItem) libraryResult.value).mediaMetadata.isBrowsable.booleanValue()) {
            // A controller reporting version 0 gets the success result without a
            // notifyChildrenChanged call.
            if (controllerInfo.getControllerVersion() != 0) {
                // The String and LibraryParams from f are echoed back, with Integer.MAX_VALUE as
                // the item count.
                mediaLibrarySession.notifyChildrenChanged(controllerInfo, str, Integer.MAX_VALUE, libraryParams);
            }
            return Futures.immediateFuture(LibraryResult.ofVoid());
        }
        // E.g. a result with code 0 whose item has isBrowsable false reaches here with i = 0 and
        // returns error -3, while a result with code -2 returns -2 unchanged.
        int i = libraryResult.resultCode;
        if (i == 0) {
            i = -3;
        }
        return Futures.immediateFuture(LibraryResult.ofError(i));
    }

    public static ListenableFuture e(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str, MediaLibraryService.LibraryParams libraryParams) {
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }
}
