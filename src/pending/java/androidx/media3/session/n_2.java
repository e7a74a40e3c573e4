/*
 * Holds default behaviours for MediaController.Listener callbacks as static methods that take the
 * listener and controller first. The void forms do nothing with their arguments, and the two that
 * return a ListenableFuture, b and h, complete at once with a SessionResult carrying code -6, so
 * callers still receive a completed result.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public abstract class n_2 {
    public static void d(MediaController.Listener listener, MediaController mediaController) {
    }

    public static void e(MediaController.Listener listener, MediaController mediaController, SessionError sessionError) {
    }

    public static ListenableFuture b(MediaController.Listener listener, MediaController mediaController, SessionCommand sessionCommand, Bundle bundle) {
        // The command and Bundle are not inspected.
        return Futures.immediateFuture(new SessionResult(-6));
    }

    public static void f(MediaController.Listener listener, MediaController mediaController, Bundle bundle) {
    }

    public static ListenableFuture h(MediaController.Listener listener, MediaController mediaController, List list) {
        // The list is not inspected.
        return Futures.immediateFuture(new SessionResult(-6));
    }

    public static void a(MediaController.Listener listener, MediaController mediaController, SessionCommands sessionCommands) {
    }

    public static void c(MediaController.Listener listener, MediaController mediaController, List list) {
    }

    public static void g(MediaController.Listener listener, MediaController mediaController, PendingIntent pendingIntent) {
    }
}
