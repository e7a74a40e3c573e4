/*
 * Bundles an owner object, a String or command, an int and a parameter object so one instance can
 * be queued as a Consumer or as a RemoteControllerTask. accept switches on a between the legacy
 * browser subscribe callback (code 0) and the controller's custom-command helper (any other code),
 * while run ignores a and forwards to MediaLibrarySessionImpl.R.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

public final class l_2 implements Consumer, MediaSessionImpl.RemoteControllerTask {
    /**
     * An int forwarded to every helper; it sits third in accept's case-0 call and in run, but
     * fourth in the default accept call.
     */
    public final int b;
    // Selects which call this instance forwards to.
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                MediaBrowserImplLegacy.SubscribeCallback.a((MediaBrowserImplLegacy.SubscribeCallback) this.c, (String) this.d, this.b, (MediaLibraryService.LibraryParams) this.e, (MediaBrowser.Listener) obj);
                return;
            default:
                MediaControllerImplBase.V((MediaControllerImplBase) this.c, (SessionCommand) this.d, (Bundle) this.e, this.b, (MediaController.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaLibrarySessionImpl.R((MediaLibrarySessionImpl) this.c, (String) this.d, this.b, (MediaLibraryService.LibraryParams) this.e, controllerCb, i);
    }

    /**
     * Code comes last; obj is the SubscribeCallback for code 0 or the MediaLibrarySessionImpl when
     * the instance is used as a RemoteControllerTask.
     */
    public l_2(Object obj, String str, int i, MediaLibraryService.LibraryParams libraryParams, int i2) {
        this.a = i2;
        this.c = obj;
        this.d = str;
        this.b = i;
        this.e = libraryParams;
    }

    /**
     * Fixes the code at 1, the custom-command path in accept, and reorders the arguments into c,
     * d, e and b.
     */
    public l_2(int i, SessionCommand sessionCommand, Bundle bundle, MediaControllerImplBase mediaControllerImplBase) {
        this.a = 1;
        this.c = mediaControllerImplBase;
        this.d = sessionCommand;
        this.e = bundle;
        this.b = i;
    }
}
