/*
 * Declares seventeen board kinds as bare constants with no fields or methods; nothing pins their
 * values, so inserting or reordering constants shifts every later ordinal().
 */
package org.dalsano.shortdrama.ui.home.competitive;

public enum BoardType {
    IMAGE_TAG,
    TXT_TAG,
    SMALL_BANNER,
    BIG_BANNER,
    SPECIAL,
    GRID_BOOK,
    LIST_BOOK,
    SCROLL_BOOK,
    /**
     * 轮播栏
     */
    CAROUSEL_BANNER,
    /**
     * 换一换模块
     */
    EXCHANGE_BOOK,
    ONE_PLUS_FOUR_BOOK,
    THREE_PLUS_THREE_BOOK,
    GUESS_U_LIKE,
    BIG_HOT_LIST,
    TOP_RECOMMENDED_BOOK,
    TWO_TIMES_THREE_BOOK,
    HOT_LABEL,
    ;
}
