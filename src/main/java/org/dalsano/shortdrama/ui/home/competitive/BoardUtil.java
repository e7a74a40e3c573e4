/*
 * Writes a nonzero float score into a TextView as the number followed by "min". The public
 * overload fixes the color to R.color.font_color, and the private one applies visibility, color
 * and two size spans.
 */
package org.dalsano.shortdrama.ui.home.competitive;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.quavitix.app.R;
import org.dalsano.shortdrama.raldeRexApp;

public class BoardUtil {
    public static void setScore(float score, @NonNull TextView text) {
        setScore(score, text, R.color.font_color);
    }

    private static void setScore(float score, @NonNull TextView text, int colorRes) {
        if (score != 0) {
            text.setVisibility(View.VISIBLE);
            text.setTextColor(raldeRexApp.INSTANCE.getResources().getColor(colorRes));
            // Concatenating a float always yields at least a digit, a point and a digit, so the
            // text has six or more characters and both spans fit. For 8.5f the text "8.5min" gets
            // "8.5" at 18dp, "m" at 9dp and "in" at the view's own size.
            SpannableString s = new SpannableString(score + "min");
            // 前三个字符用 18dp，第四个字符用 9dp
            s.setSpan(new AbsoluteSizeSpan(18, true), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            s.setSpan(new AbsoluteSizeSpan(9, true), 3, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            text.setText(s);
        } else {
            // A zero score only clears the text; visibility and color keep whatever an earlier
            // call set.
            text.setText("");
        }
    }
}
