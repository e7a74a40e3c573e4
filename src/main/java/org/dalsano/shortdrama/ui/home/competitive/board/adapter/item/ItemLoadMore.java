/*
 * Renders the load-more footer row: onCreateViewHolder inflates the loading layout, and
 * onBindViewHolder reads the item's load-more state and shows nothing, a failure message, a
 * no-more message, or a spinner with loading text. Every bind starts by hiding both text views, so
 * a recycled row never keeps the label of the state it showed before.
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
import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardInfo;

/**
 * 刷新线加载更多loading
 */
public class ItemLoadMore extends ItemViewFactory<BillBoardInfo, ItemLoadMore.ItemLoadMoreViewHolder> {
    public ItemLoadMore(Context context) {
        super(context);
    }
    @Override
    public void onBindViewHolder(@NonNull ItemLoadMoreViewHolder holder, @NonNull BillBoardInfo data, int position) {

        TextView tvLoadMoreInfo = holder.itemView.findViewById(R.id.item_load_more_view);//加载状态信息
        TextView tvLoadMoreNoMore = holder.itemView.findViewById(R.id.item_load_no_more_view);//没有更多
        ProgressBar pgLoadMore = holder.itemView.findViewById(R.id.item_load_more_pg);//进度条

        // Reset both labels first; each branch below then turns on only the one it needs, so the
        // fail and no-more texts can never show together.
        tvLoadMoreInfo.setVisibility(View.GONE);
        tvLoadMoreNoMore.setVisibility(View.GONE);

        // State 0 hides the whole row and leaves the progress bar as it was, which does not matter
        // while the row is gone.
        if (data.getLoadMoreState() == 0) {//隐藏
            holder.itemView.setVisibility(View.GONE);
        } else if (data.getLoadMoreState() == 2) {//加载失败
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            tvLoadMoreInfo.setVisibility(View.VISIBLE);
            tvLoadMoreInfo.setText(R.string.txt_load_fail);
            pgLoadMore.setVisibility(View.GONE);
        } else if (data.getLoadMoreState() == 3) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            tvLoadMoreNoMore.setVisibility(View.VISIBLE);
            tvLoadMoreNoMore.setText(R.string.txt_no_more);
            pgLoadMore.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            // Only the loading branch paints the row white; the fail and no-more branches set it
            // transparent, so switching states always resets the background.
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvLoadMoreInfo.setVisibility(View.VISIBLE);
            tvLoadMoreInfo.setText(R.string.loading);
            pgLoadMore.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ItemLoadMore.ItemLoadMoreViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.quavitix_item_loading_more_layout, parent, false);
        return new ItemLoadMoreViewHolder(view);
    }

    public class ItemLoadMoreViewHolder extends RecyclerView.ViewHolder {
        public ItemLoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
