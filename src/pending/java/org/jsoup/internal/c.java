package org.jsoup.internal;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

/// Adds a character sequence to a string joiner.
public final class c implements BiConsumer { @Override public void accept(Object stringJoiner, Object sequence) { ((StringUtil.StringJoiner) stringJoiner).add((CharSequence) sequence); } public final BiConsumer andThen(BiConsumer consumer) { return BiConsumer$_CC.$default$andThen(this, consumer); } }
