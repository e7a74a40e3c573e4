/*
 * Runnable that applies one of two static ServiceDelegate methods to the stored delegate, picked
 * by the int given at construction.
 */
package com.google.common.util.concurrent;

public final class f implements Runnable {
  public final int a;
  public final AbstractScheduledService.ServiceDelegate b;

  public f(AbstractScheduledService.ServiceDelegate executor, int startOffset) {
    a = startOffset;
    b = executor;
  }

  @Override
  public final void run() {
    // 0 selects b, and any other value selects c. No cast is needed because the field is already
    // typed.
    switch (a) {
      case 0 :
        AbstractScheduledService.ServiceDelegate.b(b);
        return;
      default :
        AbstractScheduledService.ServiceDelegate.c(b);
    }
  }
}
