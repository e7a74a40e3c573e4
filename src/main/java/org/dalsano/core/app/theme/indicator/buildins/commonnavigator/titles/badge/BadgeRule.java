/*
 * Holds a mutable pair of a BadgeAnchor and an integer offset, set at construction and replaceable
 * later through the setters.
 */
package org.dalsano.core.app.theme.indicator.buildins.commonnavigator.titles.badge;

public class BadgeRule {
    /**
     * No null check is made here or in setAnchor, so the anchor may be null.
     */
    private BadgeAnchor mAnchor;
    private int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.mAnchor = anchor;
        this.mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return this.mAnchor;
    }

    public int getOffset() {
        return this.mOffset;
    }

    public void setAnchor(BadgeAnchor anchor) {
        this.mAnchor = anchor;
    }

    public void setOffset(int offset) {
        this.mOffset = offset;
    }
}
