/*
 * Serializable response holder with a code, a message and a single _Data record. That record
 * describes a book with lecturer, category ids and names, chapter, size and time totals, status
 * ints, date strings and an optional nested _EBook summary.
 */
package org.jalbelia.module.novel.wv.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class AudioChapterListBean implements Serializable{
    public int code;
    /**
     * A single record rather than a list, so one response carries one book's details.
     */
    public _Data data;
    public String msg;

    public static class _Data implements Serializable{
        public int id;
        public String bookId;
        public String title;
        public String authorName;
        public String lecturer;
        public String shortIntroduction;
        public String keyword;
        public String imgUrl;
        public String longImgUrl;
        public int firstCategoryId;
        @Nullable
        public String firstCategoryName;
        public int secondCategoryId;
        @Nullable
        public String secondCategoryName;
        @Nullable
        public String thirdCategoryName;
        public int categoryId;
        public int freeNumber;
        public int totalChapter;
        public long totalSize;
        public int totalTime;
        public String introduction;
        public String lecturerIntroduction;
        public int audioStatus;
        public int status;
        @Nullable
        public String cpId;
        @Nullable
        public String cpName;
        public String sysCreateDate;
        public String sysUpdateDate;
        public String createDate;
        public String updateDate;
        public String lastUpdateChapterName;
        public String lastUpdateChapterDate;
        @Nullable
        public _EBook eBook;
    }

    /**
     * Its id is a String, unlike the int id of _Data, so the two ids cannot be compared directly.
     */
    public static class _EBook implements Serializable {
        public String id;
        public String name;
        public String author;
        public String cover;
    }

}
