/*
 * Serializable holder for a swap-batch book response: a code and a list of DataBean book entries.
 * Each DataBean is a flat set of string fields with plain getters and setters. Unlike
 * BookStoreListBean.DataListBean, none of its getters substitutes defaults or formats numbers.
 * grade, online and popularity therefore come back exactly as stored, null included.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 换一换的书籍的接口
 */
public class BoardExchangeBookBean implements Serializable {

    private int code;
    /**
     * Null until setData runs; the getter returns the stored list itself.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, so numeric values such as wordCount or popularity must be parsed by
     * whoever reads them.
     */
    public static class DataBean implements Serializable {

        private String authorName;
        /**
         * The accessor names mirror the spelling bookStatue. Renaming the field changes those
         * names and its Java-serialized form.
         */
        private String bookStatue;
        private String bookid;
        private String categoryColor;
        private String categoryName;
        private String cover;
        private String grade;
        private String intro;
        private String newBookName;
        private String online;
        private String popularity;
        private String wordCount;

        public String getAuthorName() {
            return authorName;
        }

        public String getBookStatue() {
            return bookStatue;
        }

        public String getBookid() {
            return bookid;
        }

        public String getCategoryColor() {
            return categoryColor;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCover() {
            return cover;
        }

        public String getGrade() {
            return grade;
        }

        public String getIntro() {
            return intro;
        }

        public String getNewBookName() {
            return newBookName;
        }

        public String getOnline() {
            return online;
        }

        public String getPopularity() {
            return popularity;
        }

        public String getWordCount() {
            return wordCount;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setBookStatue(String bookStatue) {
            this.bookStatue = bookStatue;
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public void setCategoryColor(String categoryColor) {
            this.categoryColor = categoryColor;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setNewBookName(String newBookName) {
            this.newBookName = newBookName;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public void setWordCount(String wordCount) {
            this.wordCount = wordCount;
        }
    }
}
