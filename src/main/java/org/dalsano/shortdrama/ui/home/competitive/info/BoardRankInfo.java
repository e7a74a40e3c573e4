package org.dalsano.shortdrama.ui.home.competitive.info;

import java.io.Serializable;
import java.util.List;

import org.dalsano.shortdrama.ui.home.competitive.bean.BoardBookInfo;

/**
 * One ranking tab of a channel rank board: its name, channel (pindao), the "more" action with
 * its label, and the books it lists.
 */
public class BoardRankInfo implements Serializable {
    private List<BoardBookInfo> boardBookInfoList;
    private String id;
    private String name;
    private String pindao;
    private String action;
    private String actionName;

    public List<BoardBookInfo> getBoardBookInfoList() {
        return boardBookInfoList;
    }

    public void setBoardBookInfoList(List<BoardBookInfo> boardBookInfoList) {
        this.boardBookInfoList = boardBookInfoList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPindao() {
        return pindao;
    }

    public void setPindao(String pindao) {
        this.pindao = pindao;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }
}
