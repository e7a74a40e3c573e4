package org.dalsano.shortdrama.ui.home.competitive.bean;

import java.util.List;

/**
 * 热榜: one sub-list of a big hot board, described like a board (name, action, showCount, shown
 * or not), holding the books it shows.
 */
public class BoardBigHotInfo extends BoardInfo {

    private List<BoardBookInfo> books;

    public List<BoardBookInfo> getBooks() {
        return books;
    }

    public void setBooks(List<BoardBookInfo> books) {
        this.books = books;
    }
}
