/*
 * Serializable bean for tag-based search results: display tags, display text, a tags string and a
 * list of books. Setters and most getters pass values straight through. The one exception is a
 * book's read count, which is normalised and formatted when it is read.
 */
package org.dalsano.shortdrama.ui.home.competitive.search;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

import org.dalsano.shortdrama.ui.home.competitive.StringUtil;

public class SearchTagInfo implements Serializable {

    private String showTags;
    private String showText;
    private String tags;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getShowTags() {
        return showTags;
    }

    public String getShowText() {
        return showText;
    }

    public String getTags() {
        return tags;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setShowTags(String showTags) {
        this.showTags = showTags;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public static class ListBean implements Serializable{

        private String bookId;
        private String bookName;
        private String cover;
        private String readPv;

        public String getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getCover() {
            return cover;
        }
        @NonNull
        public String getReadPv() {
            // Null or empty readPv is replaced with "0" in the field itself. The first read
            // therefore changes the bean, and later reads and serialization see "0".
            if (TextUtils.isEmpty(readPv)) {
                readPv = "0";
            }
            // The stored string, now non-empty, goes through StringUtil.formatFloat for display;
            // the field keeps the raw, unformatted value.
            return StringUtil.formatFloat(readPv);
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setReadPv(String readPv) {
            this.readPv = readPv;
        }
    }
}
