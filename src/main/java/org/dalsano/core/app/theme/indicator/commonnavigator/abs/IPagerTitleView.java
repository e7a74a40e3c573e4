package org.dalsano.core.app.theme.indicator.commonnavigator.abs;

/** One title of a navigator, told when it becomes selected and as the selection moves to or from it. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * The selection is moving away from this title.
     *
     * @param leavePercent how far it has gone, 0 to 1
     * @param leftToRight  whether it moves towards the right
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * The selection is moving onto this title.
     *
     * @param enterPercent how far it has come, 0 to 1
     * @param leftToRight  whether it moves towards the right
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
