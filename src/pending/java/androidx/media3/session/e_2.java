/*
 * Adapts one int into a Guava Function over Bundles. apply casts its input to Bundle and, with the
 * stored int first, returns what ConnectionState.a gives for kind 0 or what MediaControllerStub.o
 * gives for any other kind.
 */
package androidx.media3.session;

import android.os.Bundle;

import com.google.common.base.Function;

public final class e_2 implements Function {

    // Selects which delegated call runs.
    public final int a;

    public final int b;

    public e_2(int value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.a) {
            case 0:
                return ConnectionState.a(this.b, (Bundle) input);
            default:
                return MediaControllerStub.o(this.b, (Bundle) input);
        }
    }
}
