package org.dalsano.shortdrama.ui.home.competitive.bean;

import java.io.Serializable;

/**
 * 专题: one special of a special board (picture, name, text) and the action a tap opens.
 */
public class BoardSpecialInfo implements Serializable {

    private int id;
    private String name;
    private String describe;
    private String image;
    private String action;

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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
