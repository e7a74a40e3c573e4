package org.jalbelia.module.novel.wv

/**
 * Reads a count written the Chinese way, as the novel service gives word counts: digits or Chinese
 * numerals with the units 十, 百, 千, 万 and 亿, and any trailing text such as 字 ignored. "123.4万字"
 * gives 1234000, "3万" 30000, "八千五百" 8500, "5678" 5678. Null when no number is found; values
 * beyond Int are capped at Int.MAX_VALUE.
 */
fun parseChineseNumber(text: String): Int? {
    val digits = mapOf(
        '零' to 0, '〇' to 0, '一' to 1, '二' to 2, '两' to 2, '三' to 3, '四' to 4,
        '五' to 5, '六' to 6, '七' to 7, '八' to 8, '九' to 9
    )
    val smallUnits = mapOf('十' to 10.0, '拾' to 10.0, '百' to 100.0, '佰' to 100.0, '千' to 1000.0, '仟' to 1000.0)
    val bigUnits = mapOf('万' to 1e4, '萬' to 1e4, '亿' to 1e8, '億' to 1e8)

    val s = text.trim().replace(",", "").replace("，", "")
    var total = 0.0      // finished sections (times 万 / 亿)
    var section = 0.0    // the part below the next big unit
    var number: Double? = null
    var found = false
    var i = 0
    while (i < s.length) {
        val c = s[i]
        when {
            c.isDigit() || (c == '.' && i + 1 < s.length && s[i + 1].isDigit()) -> {
                var j = i
                while (j < s.length && (s[j].isDigit() || s[j] == '.')) j++
                number = s.substring(i, j).toDoubleOrNull() ?: return null
                found = true
                i = j
                continue
            }
            digits.containsKey(c) -> {
                number = digits.getValue(c).toDouble()
                found = true
            }
            smallUnits.containsKey(c) -> {
                // "十" alone counts as one ten
                section += (number ?: 1.0) * smallUnits.getValue(c)
                number = null
                found = true
            }
            bigUnits.containsKey(c) -> {
                if (!found) return null
                val unit = bigUnits.getValue(c)
                val part = section + (number ?: 0.0)
                total = if (total > 0 && total < unit) (total + part) * unit else total + part * unit
                section = 0.0
                number = null
            }
            c.isWhitespace() -> {}
            else -> if (found) break
        }
        i++
    }
    if (!found) return null
    val value = total + section + (number ?: 0.0)
    return if (value >= Int.MAX_VALUE) Int.MAX_VALUE else value.toInt()
}

@JvmName("parseChineseNumberOf")
fun String.parseChineseNumber(): Int? = parseChineseNumber(this)
