/*
 * Acts as a Consumer of MediaBrowser.Listener that captures a browser, a string, an int and
 * LibraryParams. accept passes them, plus the received listener, to MediaBrowserImplBase.n1 for
 * kind 0 or to o1 otherwise.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class i implements Consumer {

    // Selects which delegated call runs.
    public final int a;

    public final MediaBrowserImplBase b;

    public final String c;

    public final int d;

    public final MediaLibraryService.LibraryParams e;

    /**
     * Kind is the fourth parameter, between the int and the params, yet it is stored in a.
     */
    public i(MediaBrowserImplBase mediaBrowserImplBase, String str, int number, int kind, MediaLibraryService.LibraryParams libraryParams) {
        this.a = kind;
        this.b = mediaBrowserImplBase;
        this.c = str;
        this.d = number;
        this.e = libraryParams;
    }

    @Override
    public final void accept(Object listener) {
        switch (this.a) {
            case 0:
                MediaBrowserImplBase.n1(this.b, this.c, this.d, this.e, (MediaBrowser.Listener) listener);
                return;
            default:
                MediaBrowserImplBase.o1(this.b, this.c, this.d, this.e, (MediaBrowser.Listener) listener);
        }
    }
}
