/*
 * Renders the footer row that reports paging progress for a list of BillBoardAllInfo items.
 * onBindViewHolder reads the item's load-more state and switches one inflated layout between four
 * looks: hidden, a failure message, an end-of-list message, or a loading spinner on a white
 * background.
 */
package org.dalsano.shortdrama.ui.home.competitive.board.adapter.item;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.quavitix.app.R;
import org.dalsano.shortdrama.ui.home.competitive.bean.BillBoardAllInfo;

public class ItemAllLoadMore extends ItemViewFactory<BillBoardAllInfo, ItemAllLoadMore.ItemAllLoadMoreViewHolder> {

    public ItemAllLoadMore(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ItemAllLoadMoreViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.quavitix_item_loading_more_layout, parent, false);
        return new ItemAllLoadMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAllLoadMoreViewHolder holder, @NonNull BillBoardAllInfo billBoardAllInfo, int position) {
        TextView tvLoadMore = holder.itemView.findViewById(R.id.item_load_more_view);
        TextView tvLoadNoMore = holder.itemView.findViewById(R.id.item_load_no_more_view);
        ProgressBar progressBar = holder.itemView.findViewById(R.id.item_load_more_pg);
        // Both text views are hidden first so a recycled footer never shows text from its previous
        // state; each visible branch then turns on the one it needs.
        tvLoadMore.setVisibility(View.GONE);
        tvLoadNoMore.setVisibility(View.GONE);
        // State 0 hides the whole row, 2 shows the failure text and 3 shows the no-more text; any
        // other value, such as 1, falls through to the loading branch.
        if (billBoardAllInfo.getLoadMoreState() == 0) {
            //初始状态隐藏
            holder.itemView.setVisibility(View.GONE);
        } else if (billBoardAllInfo.getLoadMoreState() == 2){
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            tvLoadMore.setVisibility(View.VISIBLE);
            tvLoadMore.setText(R.string.txt_load_fail);
            progressBar.setVisibility(View.GONE);
        } else if (billBoardAllInfo.getLoadMoreState() == 3){
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            tvLoadNoMore.setVisibility(View.VISIBLE);
            tvLoadNoMore.setText(R.string.txt_no_more);
            progressBar.setVisibility(View.GONE);
        } else {
            // The background set on a row stays when the row is recycled, so each visible branch
            // sets it again: white while loading, transparent in states 2 and 3.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvLoadMore.setVisibility(View.VISIBLE);
            tvLoadMore.setText(R.string.loading);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public class ItemAllLoadMoreViewHolder extends RecyclerView.ViewHolder{

        public ItemAllLoadMoreViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
