/*
 * Renders a category board card: the board name, up to three books in left, centre and right
 * slots, and a "more" link. onBindViewHolder fills each slot from the board's book list by index.
 * It gives each cover a ClassifyBookClickListener whose action id routes the click back to that
 * slot's handler, and all three handlers call toBookDetail. The more link gets an
 * ItemClickListener with code 10, this factory and the board. openRankingMore is a static entry
 * that forwards to handleRankingMoreClick, which builds a ranking URI from the board and starts it
 * through WVUriHelper.
 */
package org.dalsano.shortdrama.ui.home.competitive.board.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.quavitix.app.R;
import org.dalsano.core.util.XMViewUtil;
import org.dalsano.shortdrama.ui.home.competitive.ItemClickListener;
import org.dalsano.shortdrama.ui.home.competitive.WVUriHelper;
import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardBookInfo;
import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardDataInfo;
import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardInfo;

/**
 * 分类榜单小说
 */
public class ItemBillBoardClassify extends ItemViewFactory<BillBoardInfo, ItemBillBoardClassify.ItemBillBoardClassifyViewHolder>
{
    /**
     * Scheme and path of the ranking page URI; handleRankingMoreClick appends the query parameters
     * to it.
     */
    public static final String BOOK_RANKING_FLAG = "client://ranking";

    public ItemBillBoardClassify(Context context)
    {
        super(context);
    }

    @NonNull
    @Override
    public ItemBillBoardClassifyViewHolder onCreateViewHolder(ViewGroup parent)
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.quavitix_item_classify_board_layout, parent, false);
        return new ItemBillBoardClassifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemBillBoardClassifyViewHolder holder,
                                 @NonNull BillBoardInfo billBoardInfo,
                                 int position)
    {

        LinearLayout more = holder.itemView.findViewById(R.id.ll_classify_board_more);
        TextView actionName = holder.itemView.findViewById(R.id.tv_classify_board_action_name);

        ImageView ivLeftCover  = holder.itemView.findViewById(R.id.iv_classify_board_left_cover);
        TextView  tvLeftName   = holder.itemView.findViewById(R.id.tv_classify_board_left_name);
        TextView  tvLeftHeat   = holder.itemView.findViewById(R.id.tv_classify_board_left_heat);
        ImageView ivCenterCover = holder.itemView.findViewById(R.id.iv_classify_board_center_cover);
        TextView  tvCenterName  = holder.itemView.findViewById(R.id.tv_classify_board_center_name);
        TextView  tvCenterHeat  = holder.itemView.findViewById(R.id.tv_classify_board_center_heat);
        ImageView ivRightCover  = holder.itemView.findViewById(R.id.iv_classify_board_right_cover);
        TextView  tvRightName   = holder.itemView.findViewById(R.id.tv_classify_board_right_name);
        TextView  tvRightHeat   = holder.itemView.findViewById(R.id.tv_classify_board_right_heat);

        // getBoardInfo and its getList must both return non-null values here, because neither is
        // checked before use.
        BillBoardDataInfo boardInfo = billBoardInfo.getBoardInfo();
        List<BillBoardBookInfo> bookList = boardInfo.getList();

        TextView classifyName = holder.itemView.findViewById(R.id.tv_classify_board_name);
        classifyName.setText(boardInfo.getName());

        // Only indices 0, 1 and 2 are bound. A list of one or two books leaves the remaining slots
        // showing whatever a recycled view held before, and books past index 2 are skipped.
        for(int i=0; i<bookList.size(); i++) {
            BillBoardBookInfo billBoardBookInfo = bookList.get(i);
            if (i == 0){
                loadCover(billBoardBookInfo, ivLeftCover);
                tvLeftName.setText(billBoardBookInfo.getNewBookName());
                // A popularity with a dot, e.g. "3.2", is formatted with store_popularity_10k, and
                // otherwise with info_format_total_views. The same rule repeats for each slot.
                String hot = billBoardBookInfo.getPopularity().contains(".") ?
                        mContext.getString(R.string.store_popularity_10k, billBoardBookInfo.getPopularity()) :
                        mContext.getString(R.string.info_format_total_views, billBoardBookInfo.getPopularity());
                tvLeftHeat.setText(hot);

                // Action ids do not follow slot order: left is 2, centre 0 and right 1.
                // ClassifyBookClickListener.onClick maps each id back to the matching handler.
                ivLeftCover.setOnClickListener(new ClassifyBookClickListener(billBoardBookInfo, boardInfo, 2));
            } else if(i == 1){
                loadCover(billBoardBookInfo, ivCenterCover);
                tvCenterName.setText(billBoardBookInfo.getNewBookName());
                String hot = billBoardBookInfo.getPopularity().contains(".") ?
                        mContext.getString(R.string.store_popularity_10k, billBoardBookInfo.getPopularity()) :
                        mContext.getString(R.string.info_format_total_views, billBoardBookInfo.getPopularity());
                tvCenterHeat.setText(hot);

                ivCenterCover.setOnClickListener(new ClassifyBookClickListener(billBoardBookInfo, boardInfo, 0));
            } else if(i == 2){
                loadCover(billBoardBookInfo, ivRightCover);
                tvRightName.setText(billBoardBookInfo.getNewBookName());
                String hot = billBoardBookInfo.getPopularity().contains(".") ?
                        mContext.getString(R.string.store_popularity_10k, billBoardBookInfo.getPopularity()) :
                        mContext.getString(R.string.info_format_total_views, billBoardBookInfo.getPopularity());
                tvRightHeat.setText(hot);

                ivRightCover.setOnClickListener(new ClassifyBookClickListener(billBoardBookInfo, boardInfo, 1));
            }
        }

        // The listener captures the board at bind time, so a recycled card gets a new listener
        // with its new board on every bind.
        more.setOnClickListener(new ItemClickListener(10, ItemBillBoardClassify.this, boardInfo));
    }

    /**
     * Entry point for the shared click listener to open the ranking page of a board.
     */
    public static void openRankingMore(ItemBillBoardClassify classify, BillBoardDataInfo boardInfo, View view) {
        // Forwards to the private handleRankingMoreClick on the given instance, so callers outside
        // the class can open the ranking page for a board.
        classify.handleRankingMoreClick(boardInfo, view);
    }

    private void handleLeftBookClick(BillBoardBookInfo billBoardBookInfo, BillBoardDataInfo boardInfo, View view) {
        toBookDetail(billBoardBookInfo, boardInfo);
    }

    private void handleCenterBookClick(BillBoardBookInfo billBoardBookInfo, BillBoardDataInfo boardInfo, View view) {
        toBookDetail(billBoardBookInfo, boardInfo);
    }

    private void handleRightBookClick(BillBoardBookInfo billBoardBookInfo, BillBoardDataInfo boardInfo, View view) {
        toBookDetail(billBoardBookInfo, boardInfo);
    }

    private void handleRankingMoreClick(BillBoardDataInfo boardInfo, View view) {
        WVUriHelper.start(mContext, BOOK_RANKING_FLAG + "?currentBookRankType="+boardInfo.getRankingGroupName()+"&rankClassifyType="+boardInfo.getName());
    }

    /**
     * Shared by the three slots, so each cover loads through XMViewUtil with this factory's
     * context.
     */
    private void loadCover(@NonNull BillBoardBookInfo billBoardBookInfo, ImageView ivCover) {
        XMViewUtil.setCoverData(mContext, ivCover, billBoardBookInfo.getCover());
    }

    /**
     * Holds the book, board and slot action id captured when the slot was bound, so a click acts
     * on the data of that bind.
     */
    private class ClassifyBookClickListener implements View.OnClickListener {
        private BillBoardBookInfo billBoardBookInfo;

        private BillBoardDataInfo boardInfo;

        private int actionId;

        ClassifyBookClickListener(BillBoardBookInfo billBoardBookInfo, BillBoardDataInfo boardInfo, int actionId)
        {
            this.billBoardBookInfo = billBoardBookInfo;
            this.boardInfo         = boardInfo;
            this.actionId          = actionId;
        }

        @Override
        public void onClick(View v)
        {
            // Id 0 goes to the centre handler, 1 to the right and 2 to the left; any other id does
            // nothing.
            if (actionId == 0) {
                handleCenterBookClick(billBoardBookInfo, boardInfo, v);
            } else if (actionId == 1) {
                handleRightBookClick(billBoardBookInfo, boardInfo, v);
            } else if (actionId == 2) {
                handleLeftBookClick(billBoardBookInfo, boardInfo, v);
            }
        }
    }

    public void toBookDetail(@NonNull BillBoardBookInfo billBoardBookInfo, BillBoardDataInfo boardInfo)
    {
    }

    public class ItemBillBoardClassifyViewHolder extends RecyclerView.ViewHolder{


        public ItemBillBoardClassifyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
