/*
 * Serializable holder for one page of a book-store list response: a page number, a status code,
 * two lists of the same DataListBean item type, and an optional CateListTwoBean carrying category
 * and sort settings. Plain accessors move values in and out, except three item getters. Those
 * getters replace an empty grade, online or popularity with "0" and store it back. The online and
 * popularity getters then pass the value through StringUtil.formatFloat, so values longer than
 * four characters come back scaled down by 10000 with two decimals.
 */
package org.dalsano.shortdrama.ui.home.competitive;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

/**
 * 用于接收书库 书籍列表 的bean
 */
public class BookStoreListBean implements Serializable {

    private int curpage;
    private int code;
    /**
     * dataList and data hold the same element type and are set independently. Either stays null
     * until its setter runs, and the getters return the stored list itself.
     */
    private List<DataListBean> dataList;
    private List<DataListBean> data;
    /**
     * Null when no category settings are present; callers of getCateListTwo must check before use.
     */
    @Nullable
    private CateListTwoBean cateListTwo;

    @Nullable
    public CateListTwoBean getCateListTwo() {
        return cateListTwo;
    }

    public int getCode() {
        return code;
    }

    public int getCurpage() {
        return curpage;
    }

    public List<DataListBean> getData() {
        return data;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setCateListTwo(CateListTwoBean cateListTwo) {
        this.cateListTwo = cateListTwo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurpage(int curpage) {
        this.curpage = curpage;
    }

    public void setData(List<DataListBean> data) {
        this.data = data;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean implements Serializable {

        private String authorName;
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

        /**
         * Reading the grade has a side effect: a null or empty value is overwritten with "0".
         * After the first call the field, and any later serialized form, carries "0" instead of
         * null.
         */
        public String getGrade() {
            if (TextUtils.isEmpty(grade)) {
                grade = "0";
            }
            return grade;
        }

        public String getIntro() {
            return intro;
        }

        public String getNewBookName() {
            return newBookName;
        }

        /**
         * The empty check guarantees formatFloat gets a non-null string. Four or fewer characters
         * pass through unchanged, so "850" stays "850". "12345" becomes 12345 / 10000 = 1.2345 and
         * is formatted as "1.23". An unparseable long value such as a word falls back to "0.00".
         * Formatting uses the default locale, so the decimal separator follows the device
         * settings.
         */
        @NonNull
        public String getOnline() {
            if (TextUtils.isEmpty(online)) {
                this.online = "0";
            }
            return StringUtil.formatFloat(online);
        }

        /**
         * Follows the same rule as getOnline: empty becomes the stored "0", and values over four
         * characters are scaled, so "250000" reads back as "25.00".
         */
        @NonNull
        public String getPopularity() {
            if (TextUtils.isEmpty(popularity)) {
                popularity = "0";
            }
            return StringUtil.formatFloat(popularity);
        }

        public String getWordCount() {
            return wordCount;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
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

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public void setWordCount(String wordCount) {
            this.wordCount = wordCount;
        }
    }

    /**
     * Holds the list's filter settings. The three ints read 0 until set, and thirdCateList stays
     * null until setThirdCateList is called.
     */
    public static class CateListTwoBean implements Serializable {

        private int bookStatus;
        private int sortType;
        private int thirdCateId;
        @Nullable
        private List<ThirdCateListBean> thirdCateList;

        public int getBookStatus() {
            return bookStatus;
        }

        public int getSortType() {
            return sortType;
        }

        public int getThirdCateId() {
            return thirdCateId;
        }

        @Nullable
        public List<ThirdCateListBean> getThirdCateList() {
            return thirdCateList;
        }

        public void setBookStatus(int bookStatus) {
            this.bookStatus = bookStatus;
        }

        public void setSortType(int sortType) {
            this.sortType = sortType;
        }

        public void setThirdCateId(int thirdCateId) {
            this.thirdCateId = thirdCateId;
        }

        public void setThirdCateList(List<ThirdCateListBean> thirdCateList) {
            this.thirdCateList = thirdCateList;
        }

        /**
         * Exposes its three values as public fields with no accessors, so code reads and writes
         * them directly.
         */
        public static class ThirdCateListBean implements Serializable {

            public String authorCategory;
            public String name;
            public int id;
        }
    }
}
