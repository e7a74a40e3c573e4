/*
 * Predicate over Pair values, bound to an EmbeddingAdapter and a Set, with an opcode that chooses
 * the check. test sends opcode 0 to EmbeddingAdapter.a and every other value to
 * EmbeddingAdapter.d, and passes the adapter, the set and the cast Pair to either one.
 */
package androidx.window.embedding;

import android.util.Pair;

import j$.util.function.Predicate$_CC;

import java.util.Set;
import java.util.function.Predicate;

public final class c implements Predicate {
    public final EmbeddingAdapter adapter;
    /**
     * Passed as it is to whichever EmbeddingAdapter method test picks. The raw Set type means its
     * element type is not checked here.
     */
    public final Set set;
    public final int opcode;

    public c(EmbeddingAdapter embeddingAdapter, Set set, int i) {
        this.opcode = i;
        this.adapter = embeddingAdapter;
        this.set = set;
    }

    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        // Every opcode reaches the same Predicate$_CC helper in and, negate and or. Only test
        // actually branches on the opcode.
        switch (this.opcode) {
            case 0:
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        switch (this.opcode) {
            case 0:
            default:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.opcode) {
            case 0:
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.opcode) {
            case 0:
                return EmbeddingAdapter.a(this.adapter, this.set, (Pair) obj);
            default:
                // Any opcode other than 0, such as 1 or 7, lands here.
                return EmbeddingAdapter.d(this.adapter, this.set, (Pair) obj);
        }
    }
}
