/*
 * Supplier that binds a source object to an opcode. get casts the source and returns the result of
 * one static helper: opcode 0 uses StreamsKt.a on a Sequence, 1 uses Failable.b, 2 uses
 * Functions.a, and any other value uses StringUtil.b on a String.
 */
package suppliers;

import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableSupplier;
import org.jsoup.internal.StringUtil;

public final class SupplierDispatcher implements Supplier {
    /**
     * The source is cast only in get, so a wrong type for the opcode fails there with
     * ClassCastException.
     */
    public final Object source;
    public final int opcode;

    public SupplierDispatcher(Object obj, int i) {
        this.opcode = i;
        this.source = obj;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.opcode) {
            case 0:
                return StreamsKt.a((Sequence) this.source);
            case 1:
                return Failable.b((FailableSupplier) this.source);
            case 2:
                return Functions.a((Functions.FailableSupplier) this.source);
            default:
                return StringUtil.b((String) this.source);
        }
    }
}
