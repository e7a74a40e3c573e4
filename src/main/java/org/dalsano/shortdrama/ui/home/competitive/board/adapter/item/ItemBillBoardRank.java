/*
 * Renders a featured ranking board card: a banner with the top book's name, author line and score,
 * an action button, and a vertical list of the remaining books. onBindViewHolder treats the first
 * book as the banner book and inflates one row for each further book through policyItem.
 * policyItem fills the row and colours its rank number with setRankColor. The button gets an
 * ItemClickListener with code 11, and openBillBoardAll forwards to handleRankMoreClick, which
 * starts BillBoardAllActivity for the board id.
 */
package org.dalsano.shortdrama.ui.home.competitive.board.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.quavitix.app.R;
import org.dalsano.core.util.XMViewUtil;
import org.dalsano.shortdrama.ui.home.competitive.BoardUtil;
import org.dalsano.shortdrama.ui.home.competitive.ItemClickListener;
import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardBookInfo;
import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardDataInfo;
import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardInfo;
import org.dalsano.shortdrama.ui.home.competitive.board.billboard.BillBoardAllActivity;

public class ItemBillBoardRank extends ItemViewFactory<BillBoardInfo, ItemBillBoardRank.ItemBillBoardRankViewHolder> {

    public ItemBillBoardRank(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ItemBillBoardRankViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.quavitix_item_bill_board_rank_layout, parent, false);
        return new ItemBillBoardRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemBillBoardRankViewHolder holder, @NonNull BillBoardInfo billBoardInfo, int position) {
        ImageView ivBg = holder.itemView.findViewById(R.id.iv_bill_board_rank_banner);
        TextView tvDiamondName = holder.itemView.findViewById(R.id.tv_bill_board_rank_name);
        TextView tvAuthor = holder.itemView.findViewById(R.id.tv_bill_board_rank_author);
        TextView tvScore = holder.itemView.findViewById(R.id.tv_bill_board_rank_score);
        LinearLayout llBook = holder.itemView.findViewById(R.id.ll_bill_board_rank);
        Button btn = holder.itemView.findViewById(R.id.btn_bill_board_rank);

        BillBoardDataInfo boardInfo = billBoardInfo.getBoardInfo();
        List<BillBoardBookInfo> bookList = boardInfo.getList();

        XMViewUtil.setCoverDataWithRoundCorner(mContext, ivBg, boardInfo.getBgImgUrl(), R.drawable.ic_default_cover, 15);

        btn.setText(boardInfo.getActionName());

        // Rows are rebuilt on every bind; without this clear, a recycled card would append the new
        // rows after the old ones.
        llBook.removeAllViews();

        View bookInfoView;
        for (int i=0; i<bookList.size(); i++) {
            // Index 0 fills the banner fields and then skips the row list, so the rows start at
            // index 1.
            if (i == 0){
                BillBoardBookInfo bookInfo = bookList.get(i);
                tvDiamondName.setText(bookInfo.getNewBookName());
                tvAuthor.setText(bookInfo.getAuthorName() + "·" + bookInfo.getCategoryName());
                // The banner score is forced to white. An empty grade clears the text, and a grade
                // that is not numeric makes Float.valueOf throw.
                if (!TextUtils.isEmpty(bookInfo.getGrade())){
                    BoardUtil.setScore(Float.valueOf(bookInfo.getGrade()), tvScore);
                    //设置白色
                    tvScore.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tvScore.setText("");
                }

                ivBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                continue;
            }
            // The row is inflated with a null parent, so the layout parameters on its XML root are
            // not applied, and addView then gives it the LinearLayout's default parameters.
            bookInfoView = LayoutInflater.from(mContext).inflate(R.layout.quavitix_item_bill_board_rank_book_info_layout, null);
            // The loop index becomes the row's rank position: through policyItem, i = 1 shows "2"
            // and i = 2 shows "3".
            policyItem(bookInfoView, bookList.get(i), i, boardInfo);
            llBook.addView(bookInfoView);
        }

        // Code 11, this factory and the board go to the shared ItemClickListener, and the board is
        // captured anew on each bind.
        btn.setOnClickListener(new ItemClickListener(11, ItemBillBoardRank.this, boardInfo));

    }

    /**
     * Entry point for the shared click listener to open the full board page.
     */
    public static void openBillBoardAll(ItemBillBoardRank rank, BillBoardDataInfo boardInfo, View view) {
        rank.handleRankMoreClick(boardInfo, view);
    }

    private void handleRankMoreClick(BillBoardDataInfo boardInfo, View view) {
        Context mContext = this.mContext;
        // BillBoardAllActivity.instance builds the intent from the board id alone, and it is
        // started from the factory's context.
        mContext.startActivity(BillBoardAllActivity.instance(mContext, boardInfo.getId()));
    }

    public class ItemBillBoardRankViewHolder extends RecyclerView.ViewHolder{

        public ItemBillBoardRankViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Fills one freshly inflated book row and sets its rank number and colour from the position.
     */
    private void policyItem(@NonNull View bookInfoView,
                            @NonNull BillBoardBookInfo bookInfo,
                            final int position,
                            BillBoardDataInfo boardInfo){
        TextView tvIndex = bookInfoView.findViewById(R.id.tv_bill_board_rank_index);
        ImageView ivCover = bookInfoView.findViewById(R.id.iv_bill_board_rank_cover);
        TextView tvScore = bookInfoView.findViewById(R.id.tv_bill_board_rank_score);

        tvIndex.setText(String.valueOf(position + 1));
        // The colour uses the same position as the number, so position 1, shown as "2", gets the
        // first highlight colour.
        setRankColor(tvIndex, position);

        XMViewUtil.setCoverData(mContext, ivCover, bookInfo.getCover());

        TextView tvName = bookInfoView.findViewById(R.id.tv_bill_board_rank_name);
        tvName.setText(bookInfo.getNewBookName());

        TextView tvDes = bookInfoView.findViewById(R.id.tv_bill_board_rank_des);
        tvDes.setText(bookInfo.getIntro());

        TextView tvAuthor = bookInfoView.findViewById(R.id.tv_bill_board_rank_author);
        tvAuthor.setText(bookInfo.getAuthorName() + "·" + bookInfo.getCategoryName());
        // Unlike the banner, an empty grade leaves the score view as inflated. Each bind inflates
        // a new row, so no old score can remain.
        if (!TextUtils.isEmpty(bookInfo.getGrade())){
            BoardUtil.setScore(Float.valueOf(bookInfo.getGrade()), tvScore);
        }

        bookInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Positions 1, 2 and 3 each get their own colour, and every other position shares one fallback
     * colour. The bind loop never passes position 0 here.
     */
    private void setRankColor(@NonNull TextView tvIndex, int position) {
        int setColor = 0;
        if (position == 1) {
            setColor = 0xFFFF6600;
        } else if (position == 2) {
            setColor = 0xFFFF9700;
        } else if (position == 3) {
            setColor = 0xFFFFCC02;
        } else {
            setColor = 0xFFBABFC4;
        }
        tvIndex.setTextColor(setColor);
    }

}
