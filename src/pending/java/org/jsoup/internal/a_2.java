package org.jsoup.internal;

import j$.util.function.Function$_CC;

import java.util.function.Function;

/// Function that forwards to one of several helpers, chosen by the index given at construction.
public final class a_2 implements Function { public final int a; public a_2(int n) { this.a = n; } @Override public final Function andThen(Function function) { return Function$_CC.$default$andThen(this, function); } @Override public Object apply(Object o) { switch (a) { case 0 : return Functions.a(o); case 1 : return Functions.c(o); case 2 : return Functions.d(o); case 3 : return Functions.b(o); } return ((StringUtil.StringJoiner) o).complete(); } public final Function compose(Function function) { return Function$_CC.$default$compose(this, function); } }
