/*
 * Supplies a fallback row for a list of BillBoardAllInfo items: onCreateViewHolder inflates a
 * fixed default layout without attaching it to the parent, and onBindViewHolder leaves it
 * unchanged, so every item routed to this factory shows the same static view.
 */
package org.dalsano.shortdrama.ui.home.competitive.board.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.quavitix.app.R;
import org.dalsano.shortdrama.ui.home.competitive.bean.BillBoardAllInfo;

public class ItemAllDefault extends ItemViewFactory<BillBoardAllInfo, ItemAllDefault.ItemAllDefaultViewHolder> {

    public ItemAllDefault(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ItemAllDefaultViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.quavitix_item_default_layout, parent, false);
        return new ItemAllDefaultViewHolder(view);
    }

    /**
     * Binding does nothing, so neither the item nor its position reaches the view, and a recycled
     * holder shows only what the layout defines.
     */
    @Override
    public void onBindViewHolder(ItemAllDefaultViewHolder holder, BillBoardAllInfo billBoardAllInfo, int position) {}

    public class ItemAllDefaultViewHolder extends RecyclerView.ViewHolder{

        public ItemAllDefaultViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
