/*
 * Supplies the fallback row for the bill-board list: onCreateViewHolder inflates the default item
 * layout into a plain holder, and onBindViewHolder leaves that view unchanged whatever the data or
 * position.
 */
package org.dalsano.shortdrama.ui.home.competitive.board.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.quavitix.app.R;
import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardInfo;

/**
 * item 默认的实现
 */
public class ItemDefault extends ItemViewFactory<BillBoardInfo, ItemDefault.ItemDefaultViewHolder> {
    public ItemDefault(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ItemDefaultViewHolder holder, BillBoardInfo data, int position) {

    }

    @NonNull
    @Override
    public ItemDefaultViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params for the inflated root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.quavitix_item_default_layout,parent,false);
        return new ItemDefaultViewHolder(view);
    }

    public class ItemDefaultViewHolder extends RecyclerView.ViewHolder {
        public ItemDefaultViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
