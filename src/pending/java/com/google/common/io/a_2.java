/*
 * Supplies a FileAttribute to TempFileCreator.JavaNioCreator by picking one of three static
 * factories with the int fixed at construction.
 */
package com.google.common.io;

import j$.nio.file.attribute.FileAttribute;

public final class a_2 implements TempFileCreator.JavaNioCreator.PermissionSupplier {
  public final int a;

  public a_2(int startOffset) {
    a = startOffset;
  }

  @Override
  public final FileAttribute get() {
    // Only 0 and 1 are matched, so every other value, including negatives, takes the default
    // branch.
    switch (a) {
      case 0 :
        return TempFileCreator.JavaNioCreator.b();
      case 1 :
        return TempFileCreator.JavaNioCreator.a();
      default :
        return TempFileCreator.JavaNioCreator.d();
    }
  }
}
