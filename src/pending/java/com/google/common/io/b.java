/*
 * Supplies a FileAttribute by passing one stored object to one of two JavaNioCreator factories,
 * chosen by a.
 */
package com.google.common.io;

import j$.nio.file.attribute.FileAttribute;

import java.io.IOException;

public final class b implements TempFileCreator.JavaNioCreator.PermissionSupplier {
  public final int a;
  public final Object b;

  public b(Object mTitle, int startOffset) {
    a = startOffset;
    b = mTitle;
  }

  @Override
  public final FileAttribute get() {
    // The payload must match the selector: a FileAttribute for 0, and an IOException otherwise. A
    // mismatch throws ClassCastException only when get runs.
    switch (a) {
      case 0 :
        return TempFileCreator.JavaNioCreator.c((FileAttribute) b);
      default :
        return TempFileCreator.JavaNioCreator.e((IOException) b);
    }
  }
}
