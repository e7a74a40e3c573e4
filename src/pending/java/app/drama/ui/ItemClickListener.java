/*
 * Click listener that routes a click on a drama item to the static item-click handler of either
 * the grid or the list adapter, passing the adapter, the bound view holder and the clicked view.
 */
package app.drama.ui;

import android.view.View;

import org.dalsano.core.app.adapter.ItemViewHolder;
import org.dalsano.shortdrama.ui.home.following.drama.BaseDramasAdapter;
import org.dalsano.shortdrama.ui.home.following.drama.DramasAdapterGrid;
import org.dalsano.shortdrama.ui.home.following.drama.DramasAdapterList;

public final class ItemClickListener implements View.OnClickListener {

    // 0 dispatches to the grid adapter, anything else to the list adapter
    public final int kind;
    public final BaseDramasAdapter adapter;
    public final ItemViewHolder holder;

    public ItemClickListener(BaseDramasAdapter baseDramasAdapter, ItemViewHolder itemViewHolder, int kind) {
        this.kind = kind;
        this.adapter = baseDramasAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The adapter is cast by kind, so it must really be a grid adapter when kind is 0 and a
        // list adapter otherwise, or the click throws ClassCastException.
        switch (this.kind) {
            case 0:
                DramasAdapterGrid.onItemClick((DramasAdapterGrid) this.adapter, this.holder, view);
                break;
            default:
                DramasAdapterList.onItemClick((DramasAdapterList) this.adapter, this.holder, view);
                break;
        }
    }
}
