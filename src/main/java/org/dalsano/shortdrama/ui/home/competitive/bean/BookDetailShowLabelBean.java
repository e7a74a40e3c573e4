/*
 * Serializable record of a book's display details: author, cover, id, name, pindaoID, update
 * chapter, an end flag, an optional time and a list of LabelItem tags. Values move in and out
 * through plain accessors, with no defaults beyond the field initializers.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class BookDetailShowLabelBean implements Serializable {

    private String bookAuthor;
    private String bookCover;
    private String bookID;
    private String bookName;
    /**
     * Null until setLabels runs; getLabels returns the stored list itself, not a copy.
     */
    private List<LabelItem> labels;
    private String pindaoID;
    private String updateChapter;
    private boolean isEnd;
    /**
     * Starts false, so a fresh instance reports false from isHaveLisener until
     * setHaveLisener(true) is called.
     */
    private boolean haveLisener = false;

    /**
     * Stays null unless setTime is called, which is why getTime is annotated nullable.
     */
    @Nullable
    private String time = null;

    public String getBookAuthor() {
        return bookAuthor;
    }

    public String getBookCover() {
        return bookCover;
    }

    public String getBookID() {
        return bookID;
    }

    public String getBookName() {
        return bookName;
    }

    public List<LabelItem> getLabels() {
        return labels;
    }

    public String getPindaoID() {
        return pindaoID;
    }

    @Nullable
    public String getTime() {
        return time;
    }

    public String getUpdateChapter() {
        return updateChapter;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public boolean isHaveLisener() {
        return haveLisener;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setHaveLisener(boolean haveLisener) {
        this.haveLisener = haveLisener;
    }

    public void setLabels(List<LabelItem> labels) {
        this.labels = labels;
    }

    public void setPindaoID(String pindaoID) {
        this.pindaoID = pindaoID;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpdateChapter(String updateChapter) {
        this.updateChapter = updateChapter;
    }

    /**
     * id and name have package-private access, so classes in this package can read and write them
     * directly as well as through the accessors.
     */
    public static class LabelItem implements Serializable {
        int id;
        String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
