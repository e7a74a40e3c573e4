/*
 * Serializable record for one audio entry on a board, with author, category, provider, lecturer,
 * cover and chapter fields plus a public action string. Accessors store and return values as
 * given, with two exceptions: getGrade fills in a default when grade is empty, and several setters
 * take Integer and unbox it into an int field. boardType holds a NewBoardType constant, which
 * serializes like any enum.
 */
package org.dalsano.shortdrama.ui.home.competitive.info;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 真声 音频 实体类
 */
public class BoardRealListenInfo implements Serializable {
    private int audioStatus;
    private String authorName;
    private int boardId;
    private String boardName;
    private NewBoardType boardType;
    private String bookId;
    private String cpId;
    private String cpName;
    private int firstCategoryId;
    private String firstCategoryName;
    private String grade;
    private String imgUrl;
    private String introduction;
    private String lecturer;
    private int secondCategoryId;
    private String secondCategoryName;
    private String tagName;
    private String title;
    private int totalChapter;
    private String eBookId;

    /**
     * Public and without accessors, unlike every other field, so callers read and write it
     * directly.
     */
    public String action;

    public int getAudioStatus() {
        return audioStatus;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getBoardId() {
        return boardId;
    }

    public String getBoardName() {
        return boardName;
    }

    public NewBoardType getBoardType() {
        return boardType;
    }

    public String getBookId() {
        return bookId;
    }

    public String getCpId() {
        return cpId;
    }

    public String getCpName() {
        return cpName;
    }

    public int getFirstCategoryId() {
        return firstCategoryId;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    /**
     * A lazy default: when grade is null or empty, the getter writes "9.6" into the field and
     * returns it. The default then stays in the object, so a later serialization or getter call
     * sees "9.6" rather than the empty value.
     */
    public String getGrade() {
        if (TextUtils.isEmpty(grade)){
            grade = "9.6";
        }
        return grade;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLecturer() {
        return lecturer;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalChapter() {
        return totalChapter;
    }

    /**
     * The accessor pair keeps the lower-case e of the field name, giving geteBookId and
     * seteBookId.
     */
    public String geteBookId() {
        return eBookId;
    }

    /**
     * Takes Integer but stores int, so passing null throws NullPointerException when it is
     * unboxed; setFirstCategoryId, setSecondCategoryId and setTotalChapter behave the same way.
     */
    public void setAudioStatus(Integer audioStatus) {
        this.audioStatus = audioStatus;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * Takes a primitive int, unlike the Integer setters around it, so null cannot be passed here.
     */
    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setBoardType(NewBoardType boardType) {
        this.boardType = boardType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCpId(String cpId) {
        this.cpId = cpId;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public void setFirstCategoryId(Integer firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public void setSecondCategoryId(Integer secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalChapter(Integer totalChapter) {
        this.totalChapter = totalChapter;
    }

    public void seteBookId(String eBookId) {
        this.eBookId = eBookId;
    }
}
