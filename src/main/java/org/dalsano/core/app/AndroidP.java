/*
 * Wraps Android APIs whose availability or behaviour differs by platform version: display cutout
 * detection and opt-in, canvas clipping, and HTML parsing. The cutout methods first check for API
 * 28 and use reflection to confirm each accessor exists. They then walk from the decor view to its
 * root insets, the display cutout and its bounding rectangles, returning a default at any null or
 * missing step. The clip helpers pick between Region.Op overloads and Path boolean operations by
 * API level. All members are static and keep no state.
 */
package org.dalsano.core.app;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.util.List;

public class AndroidP {
    /**
     * getDeclaredMethod only finds methods declared by View itself. Any exception, such as
     * NoSuchMethodException, is read as "not available".
     */
    private static boolean hasGetRootWindowInsetsMethod() {
        if (!Rom.isAndroid28orAbove()) {
            return false;
        }
        try {
            View.class.getDeclaredMethod("getRootWindowInsets");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true as soon as finishing has begun, before onDestroy runs, and also after
     * destruction.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }


    /**
     * Returns {width0, height0, width1, height1}, the pixel sizes of the first two cutout
     * rectangles. It returns zeros when there is no cutout, when insets are not yet available, or
     * when a step throws.
     */
    public static int[] getNotchSize(@NonNull Window window) {
        int[] result = new int[]{0, 0, 0, 0};

        try {
            if (!Rom.isAndroid28orAbove()
                    || !hasGetRootWindowInsetsMethod()
                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return result;
            }

            View decorView = window.getDecorView();
            // Root insets are null until the decor view is attached, so calling this before the
            // window is shown yields all zeros.
            WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
            if (rootWindowInsets == null || !hasGetDisplayCutoutMethod()) {
                return result;
            }

            DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
            if (displayCutout == null || !hasGetBoundingRectsMethod()) {
                return result;
            }
            List<Rect> boundingRects = displayCutout.getBoundingRects();
            if (boundingRects == null) {
                return result;
            }

            for (int i = 0; i < boundingRects.size(); i++) {
                if (i < boundingRects.size()) {
                    Rect rect = boundingRects.get(i);
                    // Each rectangle fills two slots. For example, a cutout at (440,0)-(640,90) at
                    // i=0 gives result[0]=200 and result[1]=90.
                    int offset = 2 * i;
                    result[offset] = rect.right - rect.left;
                    result[offset + 1] = rect.bottom - rect.top;
                }
            }
        } catch (Exception e) {
        }

        return result;
    }

    private static boolean hasGetDisplayCutoutMethod() {
        if (!Rom.isAndroid28orAbove()) {
            return false;
        }
        try {
            WindowInsets.class.getDeclaredMethod("getDisplayCutout");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasGetBoundingRectsMethod() {
        if (!Rom.isAndroid28orAbove()) {
            return false;
        }
        try {
            DisplayCutout.class.getDeclaredMethod("getBoundingRects");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Follows the same lookup chain as getNotchSize. It returns true only when the cutout reports
     * at least one bounding rectangle; any exception gives false.
     */
    public static boolean hasNotch(@NonNull Window window) {
        try {
            if (!Rom.isAndroid28orAbove()
                    || !hasGetRootWindowInsetsMethod()
                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return false;
            }

            View decorView = window.getDecorView();
            WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
            if (rootWindowInsets == null || !hasGetDisplayCutoutMethod()) {
                return false;
            }

            DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
            if (displayCutout == null || !hasGetBoundingRectsMethod()) {
                return false;
            }
            List<Rect> boundingRects = displayCutout.getBoundingRects();
            if (boundingRects == null || boundingRects.size() <= 0) {
                return false;
            }

            return true;
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Returns false without touching the window when the cutout mode field is unavailable; enable
     * passes SHORT_EDGES, otherwise NEVER.
     */
    public static boolean useNotchArea(@NonNull Window window, boolean enable) {
        if (!Rom.isAndroid28orAbove() || !hasLayoutInDisplayCutoutModeField()) {
            return false;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = enable ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        // Writes the changed params back so the window applies the new cutout mode.
        window.setAttributes(attributes);
        return true;
    }



    /**
     * Reflection check for the API 28 field. Unlike the method checks, it does not test the SDK
     * level itself; useNotchArea does that before calling it.
     */
    private static boolean hasLayoutInDisplayCutoutModeField() {
        try {
            WindowManager.LayoutParams.class.getDeclaredField("layoutInDisplayCutoutMode");
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    public static void clipPath(Path path, Canvas canvas) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path);
        }
    }

    /**
     * Below API 26, the REPLACE op discards the existing clip and uses rect alone. From 26 on,
     * clipRect intersects rect with the current clip.
     */
    public static void clipRect(Rect rect, Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipRect(rect);
        } else {
            canvas.clipRect(rect, Region.Op.REPLACE);
        }
    }

    /**
     * From API 26, the XOR is computed in path space against a rectangle covering the whole canvas
     * and then intersected with the current clip. For example, on a 100x50 canvas with a circle
     * inside, the clip becomes the canvas minus the circle. Older versions XOR the path with the
     * current clip region directly.
     */
    public static void clipPathXOR(Path path, Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Path path1 = new Path();
            path1.moveTo(0, 0);
            path1.lineTo(canvas.getWidth(), 0);
            path1.lineTo(canvas.getWidth(), canvas.getHeight());
            path1.lineTo(0, canvas.getHeight());
            path1.close();
            path1.op(path, Path.Op.XOR);
            canvas.clipPath(path1);
        } else {
            canvas.clipPath(path, Region.Op.XOR);
        }
    }

    /**
     * Uses the same construction as clipPathXOR but subtracts the path, so drawing is kept only
     * outside the path within the canvas bounds.
     */
    public static void clipPathDIFFERENCE(Path path, Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Path path1 = new Path();
            path1.moveTo(0, 0);
            path1.lineTo(canvas.getWidth(), 0);
            path1.lineTo(canvas.getWidth(), canvas.getHeight());
            path1.lineTo(0, canvas.getHeight());
            path1.close();
            path1.op(path, Path.Op.DIFFERENCE);
            canvas.clipPath(path1);
        } else {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
        }
    }

    /**
     * FROM_HTML_MODE_LEGACY keeps the paragraph handling of the one-argument overload used below
     * API 24.
     */
    public static Spanned fromHtml(String html) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
    }


}
