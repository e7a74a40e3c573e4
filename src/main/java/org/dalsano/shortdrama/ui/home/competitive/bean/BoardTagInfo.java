package org.dalsano.shortdrama.ui.home.competitive.bean;

import java.io.Serializable;

/**
 * 标签: one tag of a tag board (its name, picture and the action a tap opens), with the board it is shown in.
 */
public class BoardTagInfo implements Serializable {

    private int id;
    private String name;
    private String imageUrl;
    private String action;
    private int position;
    private String boardId;
    private String boardName;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }
}
