package org.dalsano.core.app.constant

import org.dalsano.core.AppConfigHelper

/**
 * How a screen or its tool bar is coloured: dark, light, following the app's day/night setting,
 * or transparent.
 */
enum class Theme {
    Dark, Light, Auto, Transparent;

    companion object {
        /**
         * The fixed theme that [Auto] stands for now.
         */
        fun getTheme(): Theme = if (AppConfigHelper.isNightTheme) Dark else Light
    }
}
