/*
 * Runnable that passes the stored handler and list to one of two static PermissionHandler methods.
 */
package com.hjq.permissions;

import java.util.List;

public final class e_2 implements Runnable {
  public final int a;
  public final PermissionHandler b;
  public final List c;

  public e_2(PermissionHandler executor, List list, int startOffset) {
    a = startOffset;
    b = executor;
    c = list;
  }

  @Override
  public final void run() {
    // 0 calls e, and any other value calls c, with the same two arguments.
    switch (a) {
      case 0 :
        PermissionHandler.e(b, c);
        return;
      default :
        PermissionHandler.c(b, c);
    }
  }
}
