/*
 * Serializable entry for one billboard, carrying a string board id, a single BillBoardBookInfo, an
 * optional list of them, and two ints, loadMoreState and type, through plain accessors.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardBookInfo;

public class BillBoardAllInfo implements Serializable {

    private String boardId;

    private BillBoardBookInfo bookInfo;

    /**
     * Null unless setBookList has been given a list; callers of getBookList must check.
     */
    @Nullable
    private List<BillBoardBookInfo> bookList;

    /**
     * loadMoreState and type read 0 until set, and nothing here limits their range.
     */
    private int loadMoreState;

    private int type;

    public String getBoardId() {
        return boardId;
    }

    public BillBoardBookInfo getBookInfo() {
        return bookInfo;
    }

    @Nullable
    public List<BillBoardBookInfo> getBookList() {
        return bookList;
    }

    public int getLoadMoreState() {
        return loadMoreState;
    }

    public int getType() {
        return type;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setBookInfo(BillBoardBookInfo bookInfo) {
        this.bookInfo = bookInfo;
    }

    public void setBookList(@Nullable List<BillBoardBookInfo> bookList) {
        this.bookList = bookList;
    }

    public void setLoadMoreState(int loadMoreState) {
        this.loadMoreState = loadMoreState;
    }

    public void setType(int type) {
        this.type = type;
    }

}
