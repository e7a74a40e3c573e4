/*
 * Adapts the LibraryResult produced by a library callback into a follow-up future by passing it,
 * with the session, controller, String and LibraryParams captured at construction, to m1.h. m1.f
 * builds one of these for the future returned by onGetItem and chains it with
 * Util.transformFutureAsync.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class l1 implements AsyncFunction {
    public final MediaSession.ControllerInfo a;
    public final String c;
    public final MediaLibraryService.LibraryParams d;
    public final MediaLibraryService.MediaLibrarySession b;

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        ListenableFuture<LibraryResult<Void>> convertResultFuture;
        // The incoming object is cast to LibraryResult and placed last, after the captured values.
        convertResultFuture = m1.h(this.a, this.b, this.c, this.d, (LibraryResult) obj);
        return convertResultFuture;
    }

    /**
     * The constructor takes the session first, but the fields store the controller in a and the
     * session in b.
     */
    public l1(MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str, MediaLibraryService.LibraryParams libraryParams) {
        this.a = controllerInfo;
        this.b = mediaLibrarySession;
        this.c = str;
        this.d = libraryParams;
    }
}
