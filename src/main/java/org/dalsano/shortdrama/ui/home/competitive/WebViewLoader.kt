package org.dalsano.shortdrama.ui.home.competitive

/**
 * The loader the store content fragment keeps for a web board; the fragment calls no member of
 * it yet.
 */
class WebViewLoader
