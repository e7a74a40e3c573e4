/*
 * Defers one of three MediaLibraryServiceLegacyStub helpers as a Runnable, capturing the stub, a
 * ControllerInfo, a legacy Result, a Bundle and a String. There is no code parameter: the
 * constructor overload sets a from the order of its arguments, and run passes the same five fields
 * in one fixed order (stub, info, result, Bundle, String) to whichever helper a selects.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

public final class o1 implements Runnable {
    public final Bundle f;
    public final MediaSession.ControllerInfo d;
    public final String c;
    // Selects which call this instance forwards to.
    public final int a;
    public final MediaBrowserServiceCompat.Result e;
    public final MediaLibraryServiceLegacyStub b;

    @Override // java.lang.Runnable
    public final void run() {
        // Overload to helper: String before Bundle after the Result gives code 0 and e, Bundle
        // before String gives 2 and g, String right after the stub gives 1 and m.
        switch (this.a) {
            case 0:
                MediaLibraryServiceLegacyStub.e(this.b, this.d, this.e, this.f, this.c);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.m(this.b, this.d, this.e, this.f, this.c);
                return;
            default:
                MediaLibraryServiceLegacyStub.g(this.b, this.d, this.e, this.f, this.c);
                return;
        }
    }

    public o1(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, MediaSession.ControllerInfo controllerInfo, MediaBrowserServiceCompat.Result result, String str, Bundle bundle) {
        this.a = 0;
        this.b = mediaLibraryServiceLegacyStub;
        this.d = controllerInfo;
        this.e = result;
        this.c = str;
        this.f = bundle;
    }

    /**
     * Swapping the Bundle and String relative to the first overload selects code 2, so argument
     * order at the call site decides which helper runs.
     */
    public o1(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, MediaSession.ControllerInfo controllerInfo, MediaBrowserServiceCompat.Result result, Bundle bundle, String str) {
        this.a = 2;
        this.b = mediaLibraryServiceLegacyStub;
        this.d = controllerInfo;
        this.e = result;
        this.f = bundle;
        this.c = str;
    }

    /**
     * Placing the String directly after the stub selects code 1.
     */
    public o1(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, String str, MediaSession.ControllerInfo controllerInfo, MediaBrowserServiceCompat.Result result, Bundle bundle) {
        this.a = 1;
        this.b = mediaLibraryServiceLegacyStub;
        this.c = str;
        this.d = controllerInfo;
        this.e = result;
        this.f = bundle;
    }
}
