package com.hjq.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

import splitties.init.AppCtxKt;

/**
 * Stand-in for Toaster (com.github.getActivity:Toaster), which the registry does not serve: shows a
 * platform Toast on the main thread, one at a time (a new one cancels the one showing). With a style
 * set (setStyle), the toast uses the style's view, gravity, offsets and margins; without one it is
 * the plain system toast.
 */
public final class Toaster {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static IToastStyle style;

    private static Toast current;

    private Toaster() {
    }

    public static void setStyle(IToastStyle toastStyle) {
        style = toastStyle;
    }

    public static IToastStyle getStyle() {
        return style;
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /** Hides the toast that is showing, if any. */
    public static void cancel() {
        runOnMain(() -> {
            if (current != null) {
                current.cancel();
                current = null;
            }
        });
    }

    private static void show(CharSequence text, int duration) {
        if (text == null || text.length() == 0) {
            return;
        }
        runOnMain(() -> {
            if (current != null) {
                current.cancel();
            }
            current = build(AppCtxKt.getAppCtx(), text, duration);
            current.show();
        });
    }

    @SuppressWarnings("deprecation")
    private static Toast build(Context context, CharSequence text, int duration) {
        IToastStyle s = style;
        if (s == null) {
            return Toast.makeText(context, text, duration);
        }
        View view = s.createView(context);
        TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        if (message != null) {
            message.setText(text);
        }
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(s.getGravity(), s.getXOffset(), s.getYOffset());
        toast.setMargin(s.getHorizontalMargin(), s.getVerticalMargin());
        return toast;
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
