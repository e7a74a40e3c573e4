/*
 * Generic description of one board section: its id, layout type, title and action strings, how
 * many entries to show or pick at random, a white flag, and a payload of type T. Beyond the
 * accessors, it decides title visibility from show and defines equality and hashing by id alone,
 * so two sections with the same id count as equal whatever their type or payload. That makes id
 * the key whenever these objects sit in sets, maps or list lookups.
 */
package org.dalsano.shortdrama.ui.home.competitive.info;

import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Objects;

/**
 * New-Board 基本数据结构
 * @param <T>
 */
public class NewBoardBaseInfo<T> {
    private int id;
    private int show;
    private NewBoardType type;
    private String name;
    private String action;
    private String actionName;
    private int showCount; //展示的前多少条数据
    /**
     * Starts at -1 rather than 0, so an unset count differs from an explicit count of zero.
     */
    private int randCount = -1; //随机出现多少条数据
    private boolean rand = false; //是否随机显示

    private String nameText;
    private String moreAction;   //更多action

    private T data;

    private boolean isWhite;

    public String getAction() {
        return action;
    }

    public String getActionName() {
        return actionName;
    }

    public T getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getMoreAction() {
        return moreAction;
    }

    public String getName() {

        return name;
    }

    public String getNameText() {

        return nameText;
    }

    public int getRandCount() {
        return randCount;
    }

    public int getShow() {
        return show;
    }

    public int getShowCount() {

        return showCount;
    }

    public NewBoardType getType() {
        return type;
    }

    public boolean isRand() {

        return rand;
    }

    /**
     * Any nonzero show value, positive or negative, shows the title; only 0 hides it.
     */
    public boolean isShowTitle() {
        return show != 0;
    }

    public boolean isWhite() {
        return isWhite;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoreAction(String moreAction) {
        this.moreAction = moreAction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameText(String nameText) {
        this.nameText = nameText;
    }

    public void setRand(boolean rand) {
        this.rand = rand;
    }

    public void setRandCount(int randCount) {
        this.randCount = randCount;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setType(NewBoardType type) {
        this.type = type;
    }

    public void setWhite(boolean white) {
        isWhite = white;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Accepts any NewBoardBaseInfo regardless of T, so a section holding a list and one
        // holding a string are equal when both have id 5.
        if (obj instanceof NewBoardBaseInfo) {
            NewBoardBaseInfo other = (NewBoardBaseInfo) obj;
            return other.getId() == id;
        }
        return false;
    }

    /**
     * hashCode uses only id, the same field as equals, so equal objects always hash alike.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        // Objects.hash wraps id in a one-element array, giving 31 + id, e.g. id 5 hashes to 36.
        return Objects.hash(id);
    }
}
