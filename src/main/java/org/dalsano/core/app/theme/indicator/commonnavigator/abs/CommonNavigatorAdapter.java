package org.dalsano.core.app.theme.indicator.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

import org.dalsano.core.app.theme.indicator.abs.IPagerIndicator;

/** Supplies a CommonNavigator with its titles, the indicator and, optionally, dividers between titles. */
public abstract class CommonNavigatorAdapter {

    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);

    /** Share of the width a title gets when the navigator spreads its titles (adjust mode). */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }

    /** The divider after title [index], or null; shown only when the navigator has title dividers. */
    public View getTitleDividerView(Context context, int index) {
        return null;
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    public final void notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated();
    }
}
