/*
 * Adapts a MediaSessionStub call into a Guava AsyncFunction so it can be chained after a future
 * that yields either media items with a start position or a plain list. Selector 0 treats the
 * input as MediaItemsWithStartPosition and calls MediaSessionStub.g. Any other value treats it as
 * a List and calls MediaSessionStub.y. Each call receives the stored session, controller and task.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class u2 implements AsyncFunction {
    public final int a;
    public final MediaSessionImpl b;
    public final MediaSession.ControllerInfo c;
    /**
     * Task object whose expected type depends on the selector; a mismatch surfaces as
     * ClassCastException inside apply.
     */
    public final Object d;

    public u2(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, Object obj, int i) {
        this.a = i;
        this.b = mediaSessionImpl;
        this.c = controllerInfo;
        this.d = obj;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        switch (this.a) {
            case 0:
                MediaSessionStub.MediaItemsWithStartPositionPlayerTask mediaItemsWithStartPositionPlayerTask = (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.d;
                MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition = (MediaSession.MediaItemsWithStartPosition) obj;
                return MediaSessionStub.g(this.b, this.c, mediaItemsWithStartPositionPlayerTask, mediaItemsWithStartPosition);
            default:
                MediaSessionStub.MediaItemPlayerTask mediaItemPlayerTask = (MediaSessionStub.MediaItemPlayerTask) this.d;
                List list = (List) obj;
                return MediaSessionStub.y(this.b, this.c, mediaItemPlayerTask, list);
        }
    }
}
