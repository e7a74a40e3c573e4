/*
 * Offers two static hooks that take a browser listener, a browser, a media id, a page and params.
 * Both bodies are empty, so calling either one has no effect.
 */
package androidx.media3.session;

public abstract class h {

    // No-op by default.
    public static void a(MediaBrowser.Listener listener, MediaBrowser mediaBrowser, String mediaId, int page, MediaLibraryService.LibraryParams params) {
    }

    // No-op by default.
    public static void b(MediaBrowser.Listener listener, MediaBrowser mediaBrowser, String mediaId, int page, MediaLibraryService.LibraryParams params) {
    }
}
