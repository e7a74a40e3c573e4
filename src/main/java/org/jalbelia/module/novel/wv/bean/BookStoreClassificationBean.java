/*
 * Serializable model of a classification page. A code and a list of DataBean sections come first;
 * each section has a name and ListBean blocks, and each block has an int type and an optional list
 * of ItemBean entries. An ItemBean carries an id, a name, an image, an action URL, a type, a
 * position and its own ThirdCateListBean children, plus a separate content string. Every field
 * except t is private and reached only through getters and setters that do no checks; t is public
 * and stamped at construction.
 */
package org.jalbelia.module.novel.wv.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class BookStoreClassificationBean implements Serializable{
    private int code;
    private List<DataBean> data;
    /**
     * Unlike code and data, t is public, has no accessors and takes the construction time in
     * milliseconds.
     */
    public long t = System.currentTimeMillis();

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list reference, so changes the caller makes to it change this bean too.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public static class ListBean implements Serializable{
        private int type;
        @Nullable
        private List<ItemBean> item;

        @Nullable
        public List<ItemBean> getItem() {
            return item;
        }

        public int getType() {
            return type;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class ItemBean implements Serializable{
        private int id;
        private String name;
        private int tagName;
        private String img;
        private String actionUrl;
        private int type;
        private int position;
        /**
         * thirdCateList and thirdCateListContent are set independently. Nothing in this class
         * derives one from the other, so they can disagree.
         */
        private List<ThirdCateListBean> thirdCateList;
        private String thirdCateListContent;

        public String getActionUrl() {
            return actionUrl;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getPosition() {
            return position;
        }

        public int getTagName() {
            return tagName;
        }

        public List<ThirdCateListBean> getThirdCateList() {
            return thirdCateList;
        }

        public String getThirdCateListContent() {
            return thirdCateListContent;
        }

        public int getType() {
            return type;
        }

        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setTagName(int tagName) {
            this.tagName = tagName;
        }

        public void setThirdCateList(List<ThirdCateListBean> thirdCateList) {
            this.thirdCateList = thirdCateList;
        }

        public void setThirdCateListContent(String thirdCateListContent) {
            this.thirdCateListContent = thirdCateListContent;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Leaf entry with an int id and String name and authorCategory, each settable without
     * validation.
     */
    public static class ThirdCateListBean  implements Serializable{
        private int id;
        private String name;
        private String authorCategory;

        public String getAuthorCategory() {
            return authorCategory;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setAuthorCategory(String authorCategory) {
            this.authorCategory = authorCategory;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
