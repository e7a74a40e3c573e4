/*
 * Runnable that calls one of five static methods, chosen by a, and casts the stored object to the
 * type that method takes.
 */
package com.google.common.util.concurrent;

import java.io.Closeable;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;

public final class c implements Runnable {
  public final int a;
  public final Object b;

  public c(Object executor, int startOffset) {
    a = startOffset;
    b = executor;
  }

  @Override
  public final void run() {
    // The payload must fit the selector: 0 needs AbstractExecutionThreadService$1, 1 a
    // ListenableFutureAdapter, 2 a Callable, 3 a Closeable, and any other value a ScheduledFuture.
    // A wrong type fails only when run executes.
    switch (a) {
      case 0 :
        AbstractExecutionThreadService$1.b((AbstractExecutionThreadService$1) b);
        return;
      case 1 :
        JdkFutureAdapters.ListenableFutureAdapter.a((JdkFutureAdapters.ListenableFutureAdapter) b);
        return;
      case 2 :
        WrappingExecutorService.a((Callable) b);
        return;
      case 3 :
        ClosingFuture.a((Closeable) b);
        return;
      default :
        Futures.b((ScheduledFuture) b);
        return;
    }
  }
}
