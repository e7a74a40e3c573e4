/*
 * Supplies an asynchronous command that does no work and reports completion at once through an
 * already finished void future.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class x2 implements ConnectedControllersManager.AsyncCommand {
    @Override // androidx.media3.session.ConnectedControllersManager.AsyncCommand
    public final ListenableFuture run() {
        return Futures.immediateVoidFuture();
    }
}
