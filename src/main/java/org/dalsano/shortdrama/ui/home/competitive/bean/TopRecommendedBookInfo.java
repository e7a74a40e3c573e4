/*
 * Pairs a board descriptor with its list of books. Both are set once in the constructor and there
 * are no setters. The list is kept as the reference passed in.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 主页置顶数据信息
 */
public class TopRecommendedBookInfo implements Serializable {
    private BoardInfo board;//榜单相关信息
    private List<BoardBookInfo> books;//榜单书籍列表

    public TopRecommendedBookInfo(BoardInfo board, List<BoardBookInfo> books) {
        this.board = board;
        this.books = books;
    }

    public BoardInfo getBoard() {
        return board;
    }

    public List<BoardBookInfo> getBooks() {
        return books;
    }
}
