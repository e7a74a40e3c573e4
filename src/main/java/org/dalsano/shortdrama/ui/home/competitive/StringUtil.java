/*
 * String helpers for the book-store screens. They scale long numeric strings down by 10000, test
 * for blank text, escape regex metacharacters, color every literal occurrence of a keyword, and
 * strip whitespace. highlightMatches depends on escapeRegexChars so that a keyword is matched as
 * plain text rather than as a pattern.
 */
package org.dalsano.shortdrama.ui.home.competitive;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    @NonNull
    public static String formatFloat(@NonNull String num) {
        // The threshold is string length, not numeric value: "9999" is returned as is, while
        // "10000" becomes "1.00".
        if (num.length() <= 4) {
            return num;
        } else {
            float resultFloat = 0;
            try {
                // A parse failure leaves resultFloat at 0, so a malformed long input yields
                // "0.00".
                resultFloat = Float.valueOf(num) / 10000.0f;
            } catch (Exception ingored) {
                //如果格式不对
            }
            return String.format("%1$.2f", resultFloat);
        }
    }

    public static boolean isNullOrEmpty(@Nullable String str) {
        // Because of the trim, whitespace-only strings count as empty.
        return str == null || str.trim().equals("");
    }

    /**
     * 对正则表达式元字符进行转义
     *
     * @param str 等待转义的字符串
     * @return 转义后的字符串
     */
    @NonNull
    public static String escapeRegexChars(@NonNull String str) {
        if (!TextUtils.isEmpty(str)) {
            // 正则表达式的元字符
            String[] chars = new String[]{"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String ch : chars) {
                if (str.contains(ch)) {
                    str = str.replace(ch, "\\" + ch);
                }
            }
        }
        return str;
    }

    /**
     * 高亮匹配到的关键字
     */
    @NonNull
    public static SpannableString highlightMatches(int color, @NonNull String str, @NonNull String kw) {
        SpannableString spannable = new SpannableString(str);
        kw = escapeRegexChars(kw);

        // Both sides are escaped, so the contains check compares the literal texts. An empty
        // keyword skips highlighting and returns the plain spannable.
        if (escapeRegexChars(str).contains(kw) && !TextUtils.isEmpty(kw)) {
            try {
                Pattern pattern = Pattern.compile(kw);
                Matcher matcher = pattern.matcher(spannable);
                // find() resumes after each match, so occurrences are colored without overlap,
                // each with its own span object.
                while (matcher.find()) {
                    ForegroundColorSpan span = new ForegroundColorSpan(color);
                    spannable.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return spannable;
            } catch (Exception e) {
                e.printStackTrace();
                return spannable;
            }
        } else {
            return spannable;
        }
    }

    /**
     * 去除空格、回车、制表符等空格
     *
     * @param str 待去除空格的字符串
     * @return 不包含空格的字符串
     */
    @NonNull
    public static String replaceBlank(@Nullable String str) {
        String dest = "";
        if (str != null) {
            // \s* also matches empty runs, which replaceAll deletes as nothing. The net effect is
            // that every whitespace character is removed; a null input returns "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    private static final String SENTENCE_FLAGS = "[\"{}\\(\\)\\[\\]（）：。；，！“”\\*&.?？!,…:;]";

    @NonNull
    public static String isSentenceFlag(String content) {
        return SENTENCE_FLAGS;
    }
}
