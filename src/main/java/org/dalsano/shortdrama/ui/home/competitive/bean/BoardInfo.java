package org.dalsano.shortdrama.ui.home.competitive.bean;

import java.io.Serializable;

import org.dalsano.shortdrama.ui.home.competitive.BoardType;

/**
 * 榜单信息: one board of the store page as the server describes it (its layout type, title,
 * "more" action and how many of its items to show). Two boards are the same board when their id
 * and type match, which is how a refresh finds the board it replaces.
 */
public class BoardInfo implements Serializable {

    private BoardType type = BoardType.LIST_BOOK;
    private int index;
    private int id;
    private String name;
    private String nameText;
    private String actionName;
    private int showCount;
    private String action;
    private boolean enable;
    /**
     * -1: a hot list filled by the initial load, -2: one rebuilt by a refresh.
     */
    private int refresh;

    public BoardType getType() {
        return type;
    }

    public void setType(BoardType type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameText() {
        return nameText;
    }

    public void setNameText(String nameText) {
        this.nameText = nameText;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Whether the board's title row is shown.
     */
    public boolean isEnable() {
        return enable;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getRefresh() {
        return refresh;
    }

    public int isRefresh() {
        return refresh;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BoardInfo)) return false;
        BoardInfo other = (BoardInfo) o;
        return id == other.id && type == other.type;
    }

    @Override
    public int hashCode() {
        return 31 * id + (type == null ? 0 : type.hashCode());
    }
}
