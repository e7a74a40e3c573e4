/*
 * Text helpers for display: shortening large numbers, escaping regex metacharacters, colouring
 * matches of a search term in a SpannableString, and stripping whitespace.
 */
package org.jalbelia.module.novel.wv.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 超过4位时以万为单位保留两位小数
     */
    @NonNull
    public static String formatFloat(@NonNull String num) {
        // Length counts every character, so "12.5" is returned as it is, while "123456" becomes
        // "12.35".
        if (num.length() <= 4) {
            return num;
        }

        float value;
        try {
            value = Float.valueOf(num);
            value = value / 10000;
        } catch (Exception e) {
            // Unparsable input prints as "0.00".
            value = 0f;
        }

        return String.format("%1$.2f", value);
    }

    public static boolean isNullOrEmpty(@Nullable String arg) {
        return arg == null || arg.trim().equals("");
    }

    @NonNull
    public static String isSentenceFlag(String str) {
        // The argument is not read; the result is a character class that matches one punctuation
        // mark.
        return "[\"{}\\(\\)\\[\\]（）：。；，！“”\\*&.?？!,…:;]";
    }

    /**
     * 对正则表达式特殊字符进行转义
     */
    @NonNull
    public static String escapeRegex(@NonNull String htmlStr) {
        if (!TextUtils.isEmpty(htmlStr)) {
            // Backslash comes first so the backslashes added for later characters are not escaped
            // again; "a.b" becomes a\.b.
            String[] regExSpecialWords = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (int i = 0; i < regExSpecialWords.length; i++) {
                String word = regExSpecialWords[i];
                if (htmlStr.contains(word)) {
                    htmlStr = htmlStr.replace(word, "\\" + word);
                }
            }
        }
        return htmlStr;
    }

    /**
     * 高亮显示匹配结果
     */
    @NonNull
    public static SpannableString highlightText(@ColorInt int color, @NonNull String html, @NonNull String text) {
        SpannableString spannableString = new SpannableString(html);
        text = escapeRegex(text);
        // The empty check keeps an empty pattern, which matches at every position, out of the
        // loop.
        if (escapeRegex(html).contains(text) && !TextUtils.isEmpty(text)) {
            try {
                Pattern highlightTextPattern = Pattern.compile(text);
                Matcher matcher = highlightTextPattern.matcher(spannableString);
                while (matcher.find()) {
                    // Each match needs a new span, because setting the same span object again
                    // moves it instead of adding one.
                    spannableString.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
            }
        }
        return spannableString;
    }


    @NonNull
    public static String replaceBlank(@Nullable String str) {
        String dest = "";
        if (str != null) {
            // \s* already covers tabs and line breaks, so every whitespace run is removed: "a
            // b<tab>c" gives "abc".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");

        }
        return dest;
    }
}
