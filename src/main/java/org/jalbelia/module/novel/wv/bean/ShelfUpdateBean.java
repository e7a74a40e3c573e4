/*
 * Serializable list of per-book update records, plus BaseBookInfo, a separate non-serializable
 * holder for a book id and two chapter ids.
 */
package org.jalbelia.module.novel.wv.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class ShelfUpdateBean implements Serializable {
    public int code;
    public List<BookUpdateInfo> data;

    public static class BookUpdateInfo implements Serializable {
        public String bookId;
        public String lastChapter;
        public String status;
        public int firstChapter;
        public int count;
    }

    public static class BaseBookInfo {
        public String bookId;

        @NonNull
        public String lastChapterId = "";
        @NonNull
        public String chapterId = "";
    }

}
