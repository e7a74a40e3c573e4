/*
 * Runnable that hands two stored objects to AggregateFuture.a or Callables.a, depending on the int
 * given at construction.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableCollection;

public final class h implements Runnable {
  public final int a;
  public final Object b;
  public final Object c;

  /**
   * Whatever their parameter names, the first argument lands in b and the second in c. Their
   * runtime types must suit the branch that startOffset selects.
   */
  public h(Object comparators, Object keys, int startOffset) {
    a = startOffset;
    b = comparators;
    c = keys;
  }

  @Override
  public final void run() {
    switch (a) {
      case 0 :
        AggregateFuture.a((AggregateFuture) b, (ImmutableCollection) c);
        return;
      default :
        Callables.a((Supplier) b, (Runnable) c);
    }
  }
}
