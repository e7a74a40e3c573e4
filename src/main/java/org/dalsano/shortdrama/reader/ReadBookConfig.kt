package org.dalsano.shortdrama.reader

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import org.dalsano.core.extension.appCtx
import org.dalsano.core.extension.getPrefInt
import org.dalsano.core.extension.putPrefInt

/**
 * The reader's text and page settings, kept in the app preferences: text size (sp), line spacing
 * (tenths of the text size), paragraph spacing, weight (0 normal, 1 bold, 2 light), page animation,
 * auto-page speed (seconds per page) and the chosen colour style of [configList].
 */
object ReadBookConfig {
    private const val KEY_TEXT_SIZE = "readTextSize"
    private const val KEY_LINE_SPACING = "readLineSpacingExtra"
    private const val KEY_PARAGRAPH_SPACING = "readParagraphSpacing"
    private const val KEY_TEXT_BOLD = "readTextBold"
    private const val KEY_STYLE = "readStyleSelect"
    private const val KEY_PAGE_ANIM = "readPageAnim"
    private const val KEY_AUTO_SPEED = "readAutoSpeed"

    /** One colour style of the reader: text colour on a background colour. */
    class Config(
        val name: String,
        val nameZH: String?,
        private val textColor: Int,
        val bgColor: Int,
    ) {
        fun curTextColor(): Int = textColor

        fun curBgDrawable(width: Int, height: Int): Drawable =
            ColorDrawable(bgColor).apply { setBounds(0, 0, width, height) }
    }

    val configList: List<Config> = listOf(
        Config("Paper", null, Color.parseColor("#3E3D3B"), Color.parseColor("#F3F3F3")),
        Config("Parchment", null, Color.parseColor("#5B4636"), Color.parseColor("#F5E9D0")),
        Config("Green", null, Color.parseColor("#2E3B2E"), Color.parseColor("#CCE8CF")),
        Config("Night", null, Color.parseColor("#ADADAD"), Color.parseColor("#1C1C1E")),
    )

    var textSize: Int = appCtx.getPrefInt(KEY_TEXT_SIZE, 20)
    var lineSpacingExtra: Int = appCtx.getPrefInt(KEY_LINE_SPACING, 12)
    var paragraphSpacing: Int = appCtx.getPrefInt(KEY_PARAGRAPH_SPACING, 2)
    var textBold: Int = appCtx.getPrefInt(KEY_TEXT_BOLD, 0)
    var pageAnim: Int = appCtx.getPrefInt(KEY_PAGE_ANIM, 0)
    var autoReadSpeed: Int = appCtx.getPrefInt(KEY_AUTO_SPEED, 10)
    var styleSelect: Int = appCtx.getPrefInt(KEY_STYLE, 0)
        set(value) {
            field = value.coerceIn(0, configList.size - 1)
        }

    val durConfig: Config get() = configList[styleSelect.coerceIn(0, configList.size - 1)]

    /** Background colour of the chosen style, as [upBg] made it current. */
    var bgColor: Int = durConfig.bgColor
        private set

    fun getTextColor(): Int = durConfig.curTextColor()

    fun upBg() {
        bgColor = durConfig.bgColor
    }

    fun save() {
        appCtx.putPrefInt(KEY_TEXT_SIZE, textSize)
        appCtx.putPrefInt(KEY_LINE_SPACING, lineSpacingExtra)
        appCtx.putPrefInt(KEY_PARAGRAPH_SPACING, paragraphSpacing)
        appCtx.putPrefInt(KEY_TEXT_BOLD, textBold)
        appCtx.putPrefInt(KEY_PAGE_ANIM, pageAnim)
        appCtx.putPrefInt(KEY_AUTO_SPEED, autoReadSpeed)
        appCtx.putPrefInt(KEY_STYLE, styleSelect)
    }
}
