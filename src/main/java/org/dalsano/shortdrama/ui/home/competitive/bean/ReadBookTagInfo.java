package org.dalsano.shortdrama.ui.home.competitive.bean;

import java.io.Serializable;

/**
 * A tag of a book (its id, name and heat).
 */
public class ReadBookTagInfo implements Serializable {

    private int id;
    private String name;
    private int hot;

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

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }
}
