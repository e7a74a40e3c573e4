package org.jsoup.internal;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/// Combines two string joiners.
public final class d_2 implements BinaryOperator { public final BiFunction andThen(Function function) { return BiFunction$_CC.$default$andThen(this, function); } @Override public Object apply(Object joiner, Object other) { return StringUtil.a((StringUtil.StringJoiner) joiner, (StringUtil.StringJoiner) other); } }
