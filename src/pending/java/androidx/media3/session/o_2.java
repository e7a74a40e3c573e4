/*
 * Lets a caller use one of four owner objects as an Executor: execute hands each runnable to a
 * static method on that owner, chosen by field a.
 */
package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class o_2 implements Executor {
    // Selects which call this instance forwards to.
    public final int a;
    public final Object b;

    public o_2(Object obj, int type) {
        this.a = type;
        this.b = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Types 0, 1 and 2 pick fixed targets. Any other value, such as 3 or -1, reaches
        // MediaSessionImpl.H, so b must then be a MediaSessionImpl or the cast throws
        // ClassCastException.
        switch (this.a) {
            case 0:
                MediaControllerHolder.a((MediaControllerHolder) this.b, runnable);
                return;
            case 1:
                MediaLibrarySessionImpl.Q((MediaLibrarySessionImpl) this.b, runnable);
                return;
            case 2:
                MediaNotificationManager.f((Handler) this.b, runnable);
                return;
            default:
                MediaSessionImpl.H((MediaSessionImpl) this.b, runnable);
                return;
        }
    }
}
