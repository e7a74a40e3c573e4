/*
 * Runnable that runs PermissionHandler.b or PermissionHandler.d on the stored handler.
 */
package com.hjq.permissions;

public final class d_2 implements Runnable {
  public final int a;
  public final PermissionHandler b;

  public d_2(PermissionHandler executor, int startOffset) {
    a = startOffset;
    b = executor;
  }

  @Override
  public final void run() {
    // 0 selects b, and any other value selects d.
    switch (a) {
      case 0 :
        PermissionHandler.b(b);
        return;
      default :
        PermissionHandler.d(b);
    }
  }
}
