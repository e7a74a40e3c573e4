/*
 * Runnable that passes two stored objects and an index to one of two static future callbacks,
 * chosen by a.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;

public final class g_2 implements Runnable {
  public final int a;
  public final Object c;
  public final Object d;
  public final int b;

  /**
   * The arguments arrive as index, first object, selector, second object. Swapping the two ints
   * still compiles but routes to the wrong branch or index.
   */
  public g_2(int index, Object getCheckedTypeValidator, int startOffset, Object releaseResourcesReason) {
    a = startOffset;
    c = getCheckedTypeValidator;
    d = releaseResourcesReason;
    b = index;
  }

  @Override
  public final void run() {
    // Case 0 reads c as an AggregateFuture and d as a ListenableFuture, while any other value
    // reads c as an InCompletionOrderState and d as an ImmutableList.
    switch (a) {
      case 0 : {
        ListenableFuture future = (ListenableFuture) d;
        int index = this.b;
        AggregateFuture.b((AggregateFuture) c, future, index);
        return;
      }
      default :
        Futures.a((Futures.InCompletionOrderState) c, (ImmutableList) d, b);
    }
  }
}
