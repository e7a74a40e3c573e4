/*
 * Renders one ranked book row of a board list. onBindViewHolder takes the single book held by a
 * BillBoardAllInfo item and fills the rank number, cover, name, intro, the author and category
 * line, and the score from it.
 */
package org.dalsano.shortdrama.ui.home.competitive.board.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.quavitix.app.R;
import org.dalsano.core.util.XMViewUtil;
import org.dalsano.shortdrama.ui.home.competitive.BoardUtil;
import org.dalsano.shortdrama.ui.home.competitive.bean.BillBoardAllInfo;
import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardBookInfo;

public class ItemBillBoardAllRank extends ItemViewFactory<BillBoardAllInfo, ItemBillBoardAllRank.ItemBillBoardAllRankViewHolder> {

    public ItemBillBoardAllRank(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ItemBillBoardAllRankViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.quavitix_item_bill_board_book_info_layout, parent, false);
        return new ItemBillBoardAllRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemBillBoardAllRankViewHolder holder, @NonNull BillBoardAllInfo billBoardAllInfo, int position) {
        TextView tvIndex = holder.itemView.findViewById(R.id.tv_bill_board_index);
        ImageView ivCover = holder.itemView.findViewById(R.id.iv_bill_board_cover);
        TextView tvScore = holder.itemView.findViewById(R.id.tv_bill_board_score);

        // getBookInfo must return a book here; every field below is read from it without a null
        // check.
        BillBoardBookInfo bookInfo = billBoardAllInfo.getBookInfo();

        // The shown rank is the adapter position plus 3: position 1 shows "4" and position 7 shows
        // "10".
        tvIndex.setText(String.valueOf(position + 3));

        XMViewUtil.setCoverData(mContext, ivCover, bookInfo.getCover());

        TextView tvName = holder.itemView.findViewById(R.id.tv_bill_board_name);
        tvName.setText(bookInfo.getNewBookName());

        TextView tvDes = holder.itemView.findViewById(R.id.tv_bill_board_des);
        tvDes.setText(bookInfo.getIntro());

        TextView tvAuthor = holder.itemView.findViewById(R.id.tv_bill_board_author);
        // Author and category are joined by a middle dot, e.g. "Name·Drama". A null part prints as
        // "null" through string concatenation.
        tvAuthor.setText(bookInfo.getAuthorName() + "·" + bookInfo.getCategoryName());
        if (!TextUtils.isEmpty(bookInfo.getGrade())){
            // Float.valueOf throws NumberFormatException on a grade that is not numeric. When the
            // grade is empty the score is cleared, so a recycled view keeps no old score.
            BoardUtil.setScore(Float.valueOf(bookInfo.getGrade()), tvScore);
        } else {
            tvScore.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public class ItemBillBoardAllRankViewHolder extends RecyclerView.ViewHolder{

        public ItemBillBoardAllRankViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
