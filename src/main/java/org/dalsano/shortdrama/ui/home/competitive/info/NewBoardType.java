/*
 * Lists the section layouts a board can use, each tied to an int code, and converts codes back
 * through valueOf(int). Codes fall in groups: 0 to 9 for top and basic board styles, 100 and 101
 * for edited multi-row and list styles, 1000 to 1007 and 1100 to 1101 for the operations variants,
 * and 9001 for club topics. Any code with no matching constant reads back as TOP_UNKNOWN, whose
 * own code is -1.
 */
package org.dalsano.shortdrama.ui.home.competitive.info;

import androidx.annotation.NonNull;

/**
 * New-Board VH 的类型定义
 */
public enum NewBoardType {

    TOP_UNKNOWN(-1),//未定义的类型
    TOP_BANNER(0),//banner
    TOP_IMAGE_TAG(1),//图像标签

    BOARD_ONE_PLUS_THREE(2),//1+3样式
    BOARD_TWO_MULTIPLY_THREE(3),//2*3样式
    BOARD_RANK_TOP_ONE(4), //排行榜 top1
    BOARD_RANK_SELECT(5), //榜单四选一
    BOARD_HOT_LABEL(6), //热门板块 labels
    BOARD_LIST(7), //图像+zone
    BOARD_BOTTOM_TIP(8),//底部tip+更多
    BOARD_HOT_TAGS(9),


    BOARD_PLARY_ONE_MULTIPLY_THREE(100), //多行编辑（一行三列）
    BOARD_PLARY_LIST(101),//多列编辑（上下滑动）


    //运营版本编辑 1000 起始
    BOARD_THROUGH_ONE_PLUS_THREE(1000),//1+3样式
    BOARD_THROUGH_TWO_MULTIPLY_THREE(1001),//2*3样式
    BOARD_THROUGH_TWO_MULTIPLY_FOUR(1002),//2*4样式
    BOARD_THROUGH_LIST(1003),//通版多列编辑（上下滑动）
    BOARD_THROUGH_RANK_TOP_ONE(1004), //排行榜 top1
    BOARD_THROUGH_RANK_SELECT(1005), //榜单四选
    BOARD_THROUGH_HOT_LABEL(1006), //热门板块 labels
    BOARD_THROUGH_HOT_TAGS(1007), //运营属性 标签

    BOARD_THROUGH_PLAY_ONE_MULTIPLY_THREE(1100), //通版多行编辑（一行3列）
    BOARD_THROUGH_PLAY_LIST(1101),//通版多列编辑（上下滑动）

    //clubs
    CLUBS_BOARD_TOPIC(9001),//话题
    ;


    /**
     * Each constant round-trips: valueOf(x.value) returns x, with TOP_UNKNOWN reached through the
     * default branch.
     */
    public final int value;

    NewBoardType(int value) {
        this.value = value;
    }


    /**
     * 转换
     */
    @NonNull
    public static NewBoardType valueOf(int value) {
        switch (value) {
            case 0:
                return TOP_BANNER;
            case 1:
                return TOP_IMAGE_TAG;
            case 2:
                return BOARD_ONE_PLUS_THREE;
            case 3:
                return BOARD_TWO_MULTIPLY_THREE;
            case 4:
                return BOARD_RANK_TOP_ONE;
            case 5:
                return BOARD_RANK_SELECT;
            case 6:
                return BOARD_HOT_LABEL;
            case 7:
                return BOARD_LIST;
            case 8:
                return BOARD_BOTTOM_TIP;
            case 9:
                return BOARD_HOT_TAGS;

            case 100:
                return BOARD_PLARY_ONE_MULTIPLY_THREE;
            case 101:
                return BOARD_PLARY_LIST;

            case 1000:
                return BOARD_THROUGH_ONE_PLUS_THREE;
            case 1001:
                return BOARD_THROUGH_TWO_MULTIPLY_THREE;
            case 1002:
                return BOARD_THROUGH_TWO_MULTIPLY_FOUR;
            case 1003:
                return BOARD_THROUGH_LIST;
            case 1004:
                return BOARD_THROUGH_RANK_TOP_ONE;
            case 1005:
                return BOARD_THROUGH_RANK_SELECT;
            case 1006:
                return BOARD_THROUGH_HOT_LABEL;
            case 1007:
                return BOARD_THROUGH_HOT_TAGS;

            case 1100:
                return BOARD_THROUGH_PLAY_ONE_MULTIPLY_THREE;
            case 1101:
                return BOARD_THROUGH_PLAY_LIST;

            case 9001:
                return CLUBS_BOARD_TOPIC;
            default:
                return TOP_UNKNOWN;
        }
    }
}
