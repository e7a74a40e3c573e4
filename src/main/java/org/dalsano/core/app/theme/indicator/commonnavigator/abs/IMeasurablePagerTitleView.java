package org.dalsano.core.app.theme.indicator.commonnavigator.abs;

/** A title that knows where its text lies inside it, so an indicator can match the text's width. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
