/*
 * Serializable holder for a book-list response: a code, a message and one DataBean holding a
 * description, name, url, image and int id. Only getBdName alters what it returns, and toString
 * reports the raw fields.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * 对书单类型返回请求书单list
 */
public class BookListBean implements Serializable {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {

        private String bdDesc;
        private String bdName;
        private String bdUrl;
        private String bookImg;
        private int dataId;

        public String getBdDesc() {
            return bdDesc;
        }

        @NonNull
        public String getBdName() {
            return TextUtils.isEmpty(bdName) ? " " : bdName;
        }

        public String getBdUrl() {
            return bdUrl;
        }

        public String getBookImg() {
            return bookImg;
        }

        public int getDataId() {
            return dataId;
        }

        public void setBdDesc(String bdDesc) {
            this.bdDesc = bdDesc;
        }

        public void setBdName(String bdName) {
            this.bdName = bdName;
        }

        public void setBdUrl(String bdUrl) {
            this.bdUrl = bdUrl;
        }

        public void setBookImg(String bookImg) {
            this.bookImg = bookImg;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        @NonNull
        @Override
        public String toString() {
            // Prints the raw bdName, not getBdName's result. A missing name shows as "null", and
            // an empty one as nothing, instead of the space.
            return "DataBean{" +
                    "dataId=" + dataId +
                    ", bdName='" + bdName + '\'' +
                    ", bdDesc='" + bdDesc + '\'' +
                    ", bdUrl='" + bdUrl + '\'' +
                    ", bookImg='" + bookImg + '\'' +
                    '}';
        }
    }
}
