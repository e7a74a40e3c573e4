/*
 * Serializable response model for a recommendation list: a code and message envelope wraps
 * DataDTO, which holds a title, a start and end chapter number and a list of BookInfo entries.
 * Each field is read and written through plain getters and setters with no checks. BookInfo
 * equality and hashing use bookId alone, so entries with the same bookId collapse into one inside
 * a HashSet or HashMap key.
 */
package org.jalbelia.module.novel.wv.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class BookChapterEndNewRecommend implements Serializable {
    public int code;
    /**
     * The envelope fields are public and also have accessors, so direct access and the getters and
     * setters touch the same values.
     */
    public DataDTO data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Unlike the envelope, these fields are private and reachable only through the accessors
     * below.
     */
    public static class DataDTO  implements Serializable {
        private List<BookInfo> books;
        /**
         * The chapter range is two independent ints; the setters accept any values, so start may
         * be set after end.
         */
        private int endChapterNumber;
        private int startChapterNumber;
        private String title;

        /**
         * Returns the stored list itself, not a copy, so a caller adding or removing books changes
         * this object.
         */
        public List<BookInfo> getBooks() {
            return books;
        }

        public int getEndChapterNumber() {
            return endChapterNumber;
        }

        public int getStartChapterNumber() {
            return startChapterNumber;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Stores the caller's list reference as is; later changes to that list show through
         * getBooks.
         */
        public void setBooks(List<BookInfo> books) {
            this.books = books;
        }

        public void setEndChapterNumber(int endChapterNumber) {
            this.endChapterNumber = endChapterNumber;
        }

        public void setStartChapterNumber(int startChapterNumber) {
            this.startChapterNumber = startChapterNumber;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds eleven display fields for one recommended book, every one stored as a String.
     */
    public static class BookInfo implements Serializable{


        private String authorName;
        private String bookId;
        private String bookImg;
        private String bookName;
        private String bookStatus;
        private String categoryName;
        private String grade;
        private String introduction;
        private String online;
        private String popularity;
        private String wordCount;

        public String getAuthorName() {
            return authorName;
        }

        public String getBookId() {
            return bookId;
        }

        public String getBookImg() {
            return bookImg;
        }

        public String getBookName() {
            return bookName;
        }

        public String getBookStatus() {
            return bookStatus;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getGrade() {
            return grade;
        }

        public String getIntroduction() {
            return introduction;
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

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setBookImg(String bookImg) {
            this.bookImg = bookImg;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public void setBookStatus(String bookStatus) {
            this.bookStatus = bookStatus;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        // 重写hashCode方法
        @Override
        public int hashCode() {
            // Hashes bookId only, matching equals below. A null bookId makes this throw
            // NullPointerException, so bookId must be set before the object goes into a hash-based
            // collection.
            return bookId.hashCode();
        }

        // 重写equals方法
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj != null && obj instanceof BookInfo) {
                // Only bookId is compared. Two entries with bookId "7" but different names are
                // equal, and a HashSet keeps just the first added. A null bookId on this object
                // throws; a null bookId on the other object gives false.
                return this.getBookId().equals(((BookInfo) obj).getBookId()) ;
            }
            return false;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public void setWordCount(String wordCount) {
            this.wordCount = wordCount;
        }
    }
}
