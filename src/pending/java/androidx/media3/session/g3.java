/*
 * Supplies whatever SimpleBitmapLoader.c returns, calling it afresh on each get.
 */
package androidx.media3.session;

import com.google.common.base.Supplier;

public final class g3 implements Supplier {

    @Override // com.google.common.base.Supplier
    public final Object get() {
        return SimpleBitmapLoader.c();
    }
}
