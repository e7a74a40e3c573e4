/*
 * Response model with a code and message and a Data block holding a title and a list of BookInfo
 * records.
 */
package org.jalbelia.module.novel.wv.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable, while its nested BookInfo and Data do. Only the
 * nested records can be written by Java serialization.
 */
public class ChapterLastPageBean   {
    public int code;
    public Data data;
    public String msg;

    /**
     * Same fields as BookChapterEndNewRecommend.BookInfo, but public and without equals or
     * hashCode overrides, so two instances are equal only when they are the same object.
     */
    public static class BookInfo implements Serializable {
        public String bookId;
        public String bookImg;
        public String bookName;
        public String bookStatus;
        public String authorName;
        public String introduction;
        public String wordCount;
       public String online;
        public String categoryName;
        public String popularity;
        public String grade;
    }

    public static class Data implements Serializable{
    public String title;
    public List<BookInfo> books;
    }
}
