/*
 * Holds one book on a board as plain fields, with counts and ratings kept as strings. Every
 * accessor returns its field as stored, except getPopularity. getPopularity replaces a missing
 * value with "0" and hands it to StringUtil.formatFloat.
 */
package org.dalsano.shortdrama.ui.home.competitive.board;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.dalsano.shortdrama.ui.home.competitive.StringUtil;

public class BillBoardBookInfo implements Serializable {
    private String authorName;
    private String bookStatue;
    private String bookid;
    private String categoryColor;
    private String categoryName;// 榜单分类名
    private int categorySec;
    private int categoryThr;
    private String cover;
    private String grade;// 评分
    private String intro;
    private String newBookName;
    private String online;// 在线人数
    private String popularity;// 读过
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

    public int getCategorySec() {
        return categorySec;
    }

    public int getCategoryThr() {
        return categoryThr;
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

    /**
     * The getter writes to the field: a null or empty popularity is stored as "0" before
     * formatting. So a book with no popularity becomes "0" after the first read, and "0" is passed
     * to formatFloat.
     */
    @NonNull
    public String getPopularity() {
        if (TextUtils.isEmpty(this.popularity)) {
            this.popularity = "0";
        }
        return StringUtil.formatFloat(this.popularity);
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

    public void setCategorySec(int categorySec) {
        this.categorySec = categorySec;
    }

    public void setCategoryThr(int categoryThr) {
        this.categoryThr = categoryThr;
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

    /**
     * Stores the raw value without normalizing it. A later null or empty value is turned into "0"
     * again the next time getPopularity runs.
     */
    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setWordCount(String wordCount) {
        this.wordCount = wordCount;
    }
}
