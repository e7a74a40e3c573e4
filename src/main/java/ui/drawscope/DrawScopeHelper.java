/*
 * Answers DrawContext queries with fixed values: the default density, left-to-right layout and a
 * new EmptyCanvas for each call.
 */
package ui.drawscope;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawContextKt;
import androidx.compose.ui.graphics.drawscope.EmptyCanvas;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class DrawScopeHelper {

    /**
     * The drawContext argument never changes the result, so every caller gets the same default
     * density.
     */
    public static Density getDensity(DrawContext drawContext) {
        return DrawContextKt.getDefaultDensity();
    }

    /**
     * Returns without storing anything, so a later getDensity still yields the default.
     */
    public static void updateDensity(DrawContext drawContext, Density density) {
    }

    public static LayoutDirection getLayoutDirection(DrawContext drawContext) {
        return LayoutDirection.Ltr;
    }

    public static void updateLayoutDirection(DrawContext drawContext, LayoutDirection layoutDirection) {
    }

    public static Canvas createCanvas(DrawContext drawContext) {
        return new EmptyCanvas();
    }

    public static void clearCanvas(DrawContext drawContext, Canvas canvas) {
    }
}
