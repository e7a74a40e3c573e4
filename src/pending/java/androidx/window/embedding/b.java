/*
 * Adapts a SplitRule into a java.util.function.Predicate over WindowMetrics. test casts its
 * argument and returns the result of EmbeddingAdapter.e for the rule and those metrics. and,
 * negate and or route to the matching Predicate$_CC helpers.
 */
package androidx.window.embedding;

import android.view.WindowMetrics;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class b implements Predicate {
    public final SplitRule splitRule;

    public b(SplitRule splitRule) {
        this.splitRule = splitRule;
    }

    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // An argument that is not a WindowMetrics throws ClassCastException here.
        return EmbeddingAdapter.e(this.splitRule, (WindowMetrics) obj);
    }
}
