/*
 * Wraps one BillBoardDataInfo for a list row, together with a view type and a load-more state.
 * BillBoardTypePolicy uses type as the RecyclerView view type: 1 gives the rank item, 2 the
 * classify item, and any other value the default item.
 */
package org.dalsano.shortdrama.ui.home.competitive.board;

import java.io.Serializable;

/**
 * @Description: 榜单
 */
public class BillBoardInfo implements Serializable {
    private BillBoardDataInfo boardInfo;
    private int type;
    private int loadMoreState; //0：普通推荐box；1：更多推荐box


    public BillBoardDataInfo getBoardInfo() {
        return boardInfo;
    }

    public int getLoadMoreState() {
        return loadMoreState;
    }

    public int getType() {
        return type;
    }

    public void setBoardInfo(BillBoardDataInfo boardInfo) {
        this.boardInfo = boardInfo;
    }

    public void setLoadMoreState(int loadMoreState) {
        this.loadMoreState = loadMoreState;
    }

    public void setType(int type) {
        this.type = type;
    }
}
