/*
 * Carries one int and one Object to a static handler chosen by kind, and can serve as either task
 * type. The run taking a MediaControllerImplBase sends kind 0 to MediaControllerStub.a, kind 1 to
 * h and any other value to j, casting the Object to SessionError, ImmutableList or PendingIntent.
 * The run taking a ControllerCb sends kind 3 to PlayerListener.o, kind 4 to j and any other value
 * to l, casting to PlayerWrapper, Timeline or MediaItem.
 */
package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

import com.google.common.collect.ImmutableList;

public final class f1 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {

    public final int b;

    // Selects which delegated call runs.
    public final int a;

    public final Object c;

    public f1(int number, Object argument, int kind) {
        this.a = kind;
        this.b = number;
        this.c = argument;
    }

    /**
     * Each run reads kind with its own table, so a kind that matches no case here falls to
     * default. For example, kind 3 reaches MediaControllerStub.j and casts c to PendingIntent.
     */
    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        switch (this.a) {
            case 0:
                MediaControllerStub.a(this.b, (SessionError) this.c, mediaControllerImplBase);
                return;
            case 1:
                MediaControllerStub.h(this.b, (ImmutableList) this.c, mediaControllerImplBase);
                return;
            default:
                MediaControllerStub.j(this.b, (PendingIntent) this.c, mediaControllerImplBase);
                return;
        }
    }

    /**
     * Sets the same fields as the other constructor, with the first two parameters swapped. A call
     * such as f1(5, obj, k) resolves to the other constructor because it needs no boxing, while
     * f1(obj, 5, k) resolves here.
     */
    public f1(Object argument, int number, int kind) {
        this.a = kind;
        this.c = argument;
        this.b = number;
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int seq) {
        switch (this.a) {
            case 3:
                MediaSessionImpl.PlayerListener.o(this.b, (PlayerWrapper) this.c, controllerCb, seq);
                return;
            case 4:
                MediaSessionImpl.PlayerListener.j((Timeline) this.c, this.b, controllerCb, seq);
                return;
            default:
                MediaSessionImpl.PlayerListener.l((MediaItem) this.c, this.b, controllerCb, seq);
                return;
        }
    }
}
