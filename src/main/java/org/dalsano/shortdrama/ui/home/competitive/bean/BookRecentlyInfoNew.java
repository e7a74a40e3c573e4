/*
 * Serializable container for recently read books, kept as a LinkedHashMap from string keys to
 * BookRecentlyInfoBeanNew entries so iteration follows insertion order. Each entry is a flat
 * record of book metadata plus reading progress, a Bitmap and a read flag stored as an int. The
 * read flag has two getter names and two setter names, all using the same field.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class BookRecentlyInfoNew implements Serializable {

    /**
     * Starts as an empty map, so getMapNew is non-null until setMapNew replaces it, possibly with
     * null. The getter returns the live map, so a caller's puts and removes change this container.
     * Putting an existing key again keeps its original position in the order.
     */
    private LinkedHashMap<String, BookRecentlyInfoBeanNew> mapNew = new LinkedHashMap<String, BookRecentlyInfoBeanNew>();

    public LinkedHashMap<String, BookRecentlyInfoBeanNew> getMapNew() {
        return mapNew;
    }

    public void setMapNew(LinkedHashMap<String, BookRecentlyInfoBeanNew> mapNew) {
        this.mapNew = mapNew;
    }

    public static class BookRecentlyInfoBeanNew implements Serializable {
        private String author;
        private String bookId;
        private int bookType;
        private String cover;
        /**
         * Bitmap is Parcelable rather than Serializable, so Java serialization of an entry
         * succeeds only while image is null.
         */
        private Bitmap image;
        private int isHaveRead;
        private String lastReadTime;
        private String name;
        /**
         * readPercent, lastReadTime and words are stored as strings, so any arithmetic on them
         * needs parsing by the reader.
         */
        private String readPercent;
        private String status;
        private String summary;
        private String type;
        private int typeColor;
        private String vname;
        private String words;

        public int getBookType() {
            return bookType;
        }

        public int getTypeColor() {
            return typeColor;
        }

        /**
         * isHaveRead() and getIsHaveRead() return the same field, and setHaveRead and
         * setIsHaveRead both write it, so either pair can be used interchangeably.
         */
        public int isHaveRead() {
            return isHaveRead;
        }

        public String getAuthor() {
            return author;
        }

        public String getBookId() {
            return bookId;
        }

        public String getCover() {
            return cover;
        }

        public Bitmap getImage() {
            return image;
        }

        public String getLastReadTime() {
            return lastReadTime;
        }

        public String getName() {
            return name;
        }

        public String getReadPercent() {
            return readPercent;
        }

        public String getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        public String getType() {
            return type;
        }

        public String getVname() {
            return vname;
        }

        public String getWords() {
            return words;
        }

        public int getIsHaveRead() {
            return isHaveRead;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setBookType(int bookType) {
            this.bookType = bookType;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setHaveRead(int haveRead) {
            this.isHaveRead = haveRead;
        }

        public void setImage(Bitmap image) {
            this.image = image;
        }

        public void setIsHaveRead(int haveRead) {
            this.isHaveRead = haveRead;
        }

        public void setLastReadTime(String lastReadTime) {
            this.lastReadTime = lastReadTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReadPercent(String readPercent) {
            this.readPercent = readPercent;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeColor(int typeColor) {
            this.typeColor = typeColor;
        }

        public void setVname(String vname) {
            this.vname = vname;
        }

        public void setWords(String words) {
            this.words = words;
        }

    }

}
