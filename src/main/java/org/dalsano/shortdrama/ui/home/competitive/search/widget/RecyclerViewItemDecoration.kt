package org.dalsano.shortdrama.ui.home.competitive.search.widget

/** The list gap decoration of the board screens: the app's one RecyclerViewItemDecoration. */
typealias RecyclerViewItemDecoration = org.dalsano.core.app.widget.RecyclerViewItemDecoration
