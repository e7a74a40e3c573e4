/*
 * Holds one theater home screen's settings and pages, with status deciding whether it counts as
 * loaded, usable or offline, and pageList narrowing pages to those reporting OK. The hot-dot
 * string is stored in AppSettings under a key built from Id and version, so a new version starts
 * with nothing saved.
 */
package org.dalsano.shortdrama.api.bean

import java.io.Serializable
import org.dalsano.core.app.AppSettings
import org.dalsano.core.util.locale.LanguageUtils

class TheaterHomeData : Serializable{
    // Forced to 1 as soon as any page is highlighted
    var indicatorStyle = 0
        get() = if(pages.any { it.highLight }) 1 else field
    var searchType = 0

    var Id = ""
    var version : Long = 0
    val searchAds = emptyList<SearchAds>()
    var status = -1 //  -1 = not loaded yet,  0 = OK,  >0 = offline
    var titles : Map<String,String>? = emptyMap()

    /**
     * Falls back from the current language's title to the first stored value, then to ""; e.g.
     * titles {"en":"Home"} read under another language gives "Home".
     */
    fun title() = titles?.get(LanguageUtils.getLanguageCode()) ?:titles?.values?.firstOrNull() ?:""

    var webUrl : String ?= ""
    var hotDots : String ?= ""
    var pageIcon : String ?= ""
    var pages: MutableList<TheaterPage> = mutableListOf()
    var hotMsg : I8String? = null

    fun isInited() = status != -1
    fun isOK() = status == 0
    fun isOffline() = status > 0

    /**
     * Empty means no page reports OK, even when pages has entries.
     */
    fun isEmpty() = pageList().isEmpty()
    fun pageList() = pages.filter { it.isOK() }

     fun getHotDot() : String{
        val key = "homepagedata_Id_${Id}_${version}_hotdot"
        return AppSettings.instance.readStr(key, "") ?:""
    }

     fun saveHot() {
        val existHot = getHotDot()
        val key = "homepagedata_Id_${Id}_${version}_hotdot"
        // Skips the write when the value is unchanged or blank, so an empty hotDots never
        // overwrites a saved one.
        if(existHot == hotDots || hotDots.isNullOrEmpty()) return
        AppSettings.instance.saveStr(key, hotDots)
    }

     override fun hashCode(): Int {
        return Id.hashCode()
    }

     override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    fun clearCache() {
        pages.forEach { it.clearCache() }
    }

    /**
     * Matches by pageId, so any entry with the same pageId is removed; runCatching swallows any
     * exception.
     */
    fun removeTheaterPage(channel: TheaterPage) {
        runCatching {
            pages.removeIf { v ->  v.pageId == channel.pageId}
        }
    }

    fun addTheaterPage(channel: TheaterPage, atFirst : Boolean) {
        // Removing first keeps each pageId once in pages, so re-adding a page moves it instead of
        // duplicating it.
        removeTheaterPage(channel)
        if(atFirst) {
            pages.add(0, channel)
        }else {
            pages.add(channel)
        }
    }

    companion object {

        /**
         * Status stays -1 here, so isInited() is false for this fallback.
         */
        fun default_() = TheaterHomeData().also {
            it.pages.add(TheaterPage(9, "\u63a8\u8350", I8String("\u63a8\u8350"), 0))
        }
    }
}
