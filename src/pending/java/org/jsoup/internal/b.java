package org.jsoup.internal;

import java.util.function.Supplier;

/// Supplier that forwards to one of several factories, chosen by the index given at construction.
public final class b implements Supplier { public final int a; public b(int n) { this.a = n; } @Override public Object get() { switch (a) { case 0 : return SimpleBufferedInput.a(); case 1 : return SoftPool.a(); } return StringUtil.c(); } }
