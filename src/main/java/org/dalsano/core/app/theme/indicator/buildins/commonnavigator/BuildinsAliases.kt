package org.dalsano.core.app.theme.indicator.buildins.commonnavigator

/** The navigator under the name some screens import; the class is the one in indicator.commonnavigator. */
typealias CommonNavigator = org.dalsano.core.app.theme.indicator.commonnavigator.CommonNavigator
