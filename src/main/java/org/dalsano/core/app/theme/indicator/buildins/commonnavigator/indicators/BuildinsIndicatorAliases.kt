package org.dalsano.core.app.theme.indicator.buildins.commonnavigator.indicators

/** The line indicator under the name some screens import; the class is theme.indicators.LinePagerIndicator. */
typealias LinePagerIndicator = org.dalsano.core.app.theme.indicators.LinePagerIndicator
