package org.dalsano.core.app.theme.indicator.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import org.dalsano.core.app.theme.indicator.buildins.ArgbEvaluatorHolder;
import org.dalsano.core.app.theme.indicator.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * A text title in normalColor that turns into selectedColor when selected, blending between the
 * two as the selection slides onto or off it.
 */
public class ColorTransitionPagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {
    private int mNormalColor;
    private int mSelectedColor;

    public ColorTransitionPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }

    private int textWidth() {
        CharSequence text = getText();
        if (text == null) {
            return 0;
        }
        return (int) getPaint().measureText(text.toString());
    }

    @Override
    public int getContentLeft() {
        return getLeftInset() + (getWidth() - getLeftInset() - getRightInset() - textWidth()) / 2;
    }

    @Override
    public int getContentRight() {
        return getContentLeft() + textWidth();
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2f - contentHeight / 2f);
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2f + contentHeight / 2f);
    }

    private int getLeftInset() {
        return getPaddingLeft();
    }

    private int getRightInset() {
        return getPaddingRight();
    }
}
