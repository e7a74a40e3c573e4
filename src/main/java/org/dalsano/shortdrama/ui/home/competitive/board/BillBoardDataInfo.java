/*
 * Describes one board: its id, name, background image, ranking-group name, action name, and a flag
 * for which kind of monthly vote it accepts. It also holds the BillBoardBookInfo entries listed on
 * the board.
 */
package org.dalsano.shortdrama.ui.home.competitive.board;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BillBoardDataInfo implements Serializable {
    private int id;
    /**
     * Starts as an empty ArrayList, so getList() is non-null unless setList(null) is called or a
     * deserializer writes null.
     */
    private List<BillBoardBookInfo> list = new ArrayList<>();
    private String name;//  榜单名字
    private String bgImgUrl;
    private String rankingGroupName;
    private int flag;       //0：无限制，
    // 1：只能榜单收到月票，
    // 2：只能推荐收到月票

    private String actionName;

    public String getActionName() {
        return actionName;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public List<BillBoardBookInfo> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getRankingGroupName() {
        return rankingGroupName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Replaces the list reference outright, null included, and later reads see the caller's list
     * itself.
     */
    public void setList(List<BillBoardBookInfo> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRankingGroupName(String rankingGroupName) {
        this.rankingGroupName = rankingGroupName;
    }
}
