package org.dalsano.shortdrama.ui.home.competitive;

import android.view.View;

import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardDataInfo;
import org.dalsano.shortdrama.ui.home.competitive.board.adapter.item.ItemBillBoardClassify;
import org.dalsano.shortdrama.ui.home.competitive.board.adapter.item.ItemBillBoardRank;

/**
 * Shared click listener of the bill board items: the action id picks the item's entry point
 * (10: a classify card's "more", 11: a rank card's button), called with the board and the view.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int action;
    public final Object item;
    public final BillBoardDataInfo boardInfo;

    public ItemClickListener(int action, Object item, BillBoardDataInfo boardInfo) {
        this.action = action;
        this.item = item;
        this.boardInfo = boardInfo;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 10:
                ItemBillBoardClassify.openRankingMore((ItemBillBoardClassify) item, boardInfo, view);
                break;
            case 11:
                ItemBillBoardRank.openBillBoardAll((ItemBillBoardRank) item, boardInfo, view);
                break;
            default:
                break;
        }
    }
}
