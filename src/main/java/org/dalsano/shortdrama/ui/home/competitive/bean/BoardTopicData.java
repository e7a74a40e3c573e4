package org.dalsano.shortdrama.ui.home.competitive.bean;

import java.io.Serializable;

/**
 * 话题: one topic of a topic list (title, brief, cover, the uri a tap opens; style 1 a round icon, other styles a cover).
 */
public class BoardTopicData implements Serializable {

    private String title;
    private String brief;
    private String cover;
    private String uri;
    private int style;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
