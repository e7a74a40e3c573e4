/*
 * Integer codes for the kinds of recommendation item, with -1 meaning none, and for the theater
 * page's indicator style.
 */
package org.dalsano.shortdrama.api.bean

const val Recommends_None = -1
const val Recommends_Type_ADVideo = 0
const val Recommends_Type_Drama_ADVideo = 1
const val Recommends_Type_Drama_Episode = 2
const val Recommends_Type_Novel_ADVideo = 3
const val Recommends_Type_Novel_Episode = 4

const val Home_TheaterPage_IndicatorStyle_DEAULT = 0
const val Home_TheaterPage_IndicatorStyle_BOTTOM_INDICATOR = 1
