/*
 * Maps a response carrying a status code, a message and a list of tag entries. It also has two
 * public fields that exist only on the client: a board-or-feed switch and a creation timestamp.
 * Each DataDTO entry carries an app name, two tag ids, a group, a name, a type and a placement.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 竞品导航接口
 */
public class NewCompetitiveTitleBean implements Serializable {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public boolean showBoard = true;//true:展示榜单,false:展示推荐流
    /**
     * Set to the wall-clock millis when the object is constructed, so instances built by a
     * deserializer through the no-arg constructor record their parse time.
     */
    public long t = System.currentTimeMillis();

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One entry of data; its fields are filled by Gson through the field names, except for the two
     * renamed ids.
     */
    public static class DataDTO implements Serializable {

        private String appname;
        /**
         * The JSON key "id" is read into tagId, while the JSON key "tagId" goes into oldTagid. For
         * input {"id":5,"tagId":9}, getTagId() returns 5 and getOldTagid() returns 9.
         */
        @SerializedName("id")
        private int tagId;
        @SerializedName("tagId")
        private int oldTagid;
        private int tagGroup;
        private String tagName;
        private int tagType;
        private int tagPlace;

        public String getAppname() {
            return appname;
        }

        public int getTagId() {
            return tagId;
        }

        public int getOldTagid() {
            return oldTagid;
        }

        public int getTagGroup() {
            return tagGroup;
        }

        public String getTagName() {
            return tagName;
        }

        public int getTagType() {
            return tagType;
        }

        public int getTagPlace() {
            return tagPlace;
        }

        public void setAppname(String appname) {
            this.appname = appname;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public void setOldTagid(int oldTagid) {
            this.oldTagid = oldTagid;
        }

        public void setTagGroup(int tagGroup) {
            this.tagGroup = tagGroup;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }

        public void setTagPlace(int tagPlace) {
            this.tagPlace = tagPlace;
        }
    }
}
