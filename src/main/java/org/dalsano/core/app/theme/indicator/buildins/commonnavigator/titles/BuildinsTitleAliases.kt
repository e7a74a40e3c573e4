package org.dalsano.core.app.theme.indicator.buildins.commonnavigator.titles

/** The colour-blending title under the name some screens import; the class is in indicator.commonnavigator.titles. */
typealias ColorTransitionPagerTitleView = org.dalsano.core.app.theme.indicator.commonnavigator.titles.ColorTransitionPagerTitleView
