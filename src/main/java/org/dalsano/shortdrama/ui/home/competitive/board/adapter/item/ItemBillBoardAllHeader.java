/*
 * Builds the podium header of a board list from one BillBoardAllInfo item. onBindViewHolder looks
 * up three fixed slots, each with a cover, a name and a popularity text. When the item's book list
 * holds at least three books, it hands the first three to bindData, one slot each. A list that is
 * null or shorter than three leaves every slot untouched.
 */
package org.dalsano.shortdrama.ui.home.competitive.board.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.quavitix.app.R;
import org.dalsano.core.util.XMViewUtil;
import org.dalsano.shortdrama.ui.home.competitive.bean.BillBoardAllInfo;
import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardBookInfo;

public class ItemBillBoardAllHeader extends ItemViewFactory<BillBoardAllInfo, ItemBillBoardAllHeader.ItemBillBoardAllHeaderViewHolder> {

    public ItemBillBoardAllHeader(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ItemBillBoardAllHeaderViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.quavitix_item_bill_board_all_header_layout, parent, false);
        return new ItemBillBoardAllHeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemBillBoardAllHeaderViewHolder holder, @NonNull BillBoardAllInfo billBoardAllInfo, int position) {
        ImageView ivFirst = holder.itemView.findViewById(R.id.iv_bill_board_all_header_first);
        ImageView ivSecond = holder.itemView.findViewById(R.id.iv_bill_board_all_header_second);
        ImageView ivThird = holder.itemView.findViewById(R.id.iv_bill_board_all_header_third);

        TextView tvFirstBookName = holder.itemView.findViewById(R.id.tv_bill_board_first_book_name);
        TextView tvSecondBookName = holder.itemView.findViewById(R.id.tv_bill_board_second_book_name);
        TextView tvThirdBookName = holder.itemView.findViewById(R.id.tv_bill_board_third_book_name);

        TextView tvFirstBookHot = holder.itemView.findViewById(R.id.tv_bill_board_first_book_hot);
        TextView tvSecondBookHot = holder.itemView.findViewById(R.id.tv_bill_board_second_book_hot);
        TextView tvThirdBookHot = holder.itemView.findViewById(R.id.tv_bill_board_third_book_hot);

        List<BillBoardBookInfo> bookList = billBoardAllInfo.getBookList();
        // Fewer than three books binds nothing at all, not even the books that are present, so a
        // recycled header keeps the covers and text of its previous item.
        if (bookList == null || bookList.size() < 3){
            return;
        }

        //填充数值
        BillBoardBookInfo billBoardBookOne = bookList.get(0);
        BillBoardBookInfo billBoardBookTwo = bookList.get(1);
        BillBoardBookInfo billBoardBookThree = bookList.get(2);

        // List order decides placement: index 0 fills the first slot, 1 the second and 2 the
        // third. Any books past index 2 are not shown in this header.
        bindData(billBoardBookOne, billBoardAllInfo.getBoardId(), ivFirst, tvFirstBookName, tvFirstBookHot);
        bindData(billBoardBookTwo, billBoardAllInfo.getBoardId(), ivSecond, tvSecondBookName, tvSecondBookHot);
        bindData(billBoardBookThree, billBoardAllInfo.getBoardId(), ivThird, tvThirdBookName, tvThirdBookHot);
    }

    /**
     * Fills one slot: the cover through XMViewUtil with this factory's context, the display name,
     * and a popularity line whose format depends on the value.
     */
    private void bindData(@NonNull BillBoardBookInfo bookInfo,
                          String boardId,
                          @NonNull ImageView ivCover,
                          @NonNull TextView tvName,
                          @NonNull TextView tvHot){
        XMViewUtil.setCoverData(mContext, ivCover, bookInfo.getCover());
        tvName.setText(bookInfo.getNewBookName());
        // A popularity containing a dot, e.g. "12.5", goes into the store_popularity_10k string,
        // while a value without one, e.g. "800", goes into info_format_total_views. getPopularity
        // must not return null here, or contains throws.
        if (bookInfo.getPopularity().contains(".")){
            tvHot.setText(mContext.getString(R.string.store_popularity_10k, bookInfo.getPopularity()));
        } else {
            tvHot.setText(mContext.getString(R.string.info_format_total_views, bookInfo.getPopularity()));
        }

        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public class ItemBillBoardAllHeaderViewHolder extends RecyclerView.ViewHolder{

        public ItemBillBoardAllHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
