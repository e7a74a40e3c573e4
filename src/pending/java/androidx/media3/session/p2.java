/*
 * Holds static method a, which takes a MediaSessionService.Listener and does nothing.
 */
package androidx.media3.session;

public abstract class p2 {
    public static void a(MediaSessionService.Listener listener) {
    }
}
