/*
 * Supplies fixed fallback toast style values, centered gravity plus zero margins and zero colors,
 * each ignoring the style argument.
 */
package app.toast;

import android.view.Gravity;

import com.hjq.toast.config.IToastStyle;

public abstract class ToastStyleDefaults {
    public static int getGravity(IToastStyle style) {
        return Gravity.CENTER;
    }

    public static float getHorizontalMargin(IToastStyle style) {
        return 0.0f;
    }

    public static float getVerticalMargin(IToastStyle style) {
        return 0.0f;
    }

    public static int getTextColor(IToastStyle style) {
        return 0;
    }

    public static int getBackgroundColor(IToastStyle style) {
        return 0;
    }
}
