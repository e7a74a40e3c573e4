/*
 * Serves as a Guava Function that converts between session objects and Bundles, with kind choosing
 * the conversion. Kind 0 bundles a CommandButton, 1 bundles a MediaItem, 2 rebuilds a MediaItem
 * from a Bundle, and any other value bundles a MediaItem along with its local configuration.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

import com.google.common.base.Function;

public final class f implements Function {

    // Selects which conversion runs.
    public final int a;

    public f(int kind) {
        this.a = kind;
    }

    /**
     * An input of the wrong type for the chosen kind fails with ClassCastException at the cast.
     */
    @Override
    public final Object apply(Object input) {
        switch (this.a) {
            case 0:
                return ((CommandButton) input).toBundle();
            case 1:
                return ((MediaItem) input).toBundle();
            case 2:
                return MediaItem.fromBundle((Bundle) input);
            default:
                return ((MediaItem) input).toBundleIncludeLocalConfiguration();
        }
    }
}
