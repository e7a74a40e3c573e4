package org.dalsano.core.app.theme.indicator.buildins.commonnavigator.abs

// The navigator's interfaces under the names some screens import; each is the one class of that name.

typealias CommonNavigatorAdapter = org.dalsano.core.app.theme.indicator.commonnavigator.abs.CommonNavigatorAdapter

typealias IPagerTitleView = org.dalsano.core.app.theme.indicator.commonnavigator.abs.IPagerTitleView

typealias IPagerIndicator = org.dalsano.core.app.theme.indicator.abs.IPagerIndicator
