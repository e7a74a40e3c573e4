package com.norretro.strokedtextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for StrokedTextView (com.norretro:strokedtextview), which the registry does not serve: a
 * TextView whose glyphs get an outline. The XML attributes strokeColor and strokeThickness (a
 * dimension) come from the styleable StrokedTextView; aapt writes its R for this package from the
 * app's res (the attrs are declared there).
 */
public class StrokedTextView extends AppCompatTextView {

    private int strokeColor = Color.TRANSPARENT;
    private float strokeThickness;
    private boolean drawingStroke;

    public StrokedTextView(Context context) {
        this(context, null);
    }

    public StrokedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokedTextView, defStyleAttr, 0);
            strokeColor = a.getColor(R.styleable.StrokedTextView_strokeColor, strokeColor);
            strokeThickness = a.getDimension(R.styleable.StrokedTextView_strokeThickness, 0f);
            a.recycle();
        }
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public float getStrokeWidth() {
        return strokeThickness;
    }

    public void setStrokeWidth(float width) {
        strokeThickness = width;
        invalidate();
    }

    @Override
    public void invalidate() {
        // Colour swaps made while drawing the outline must not schedule another frame.
        if (!drawingStroke) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeThickness > 0f && Color.alpha(strokeColor) != 0) {
            ColorStateList fill = getTextColors();
            Paint paint = getPaint();
            drawingStroke = true;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeThickness);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(fill);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }
}
