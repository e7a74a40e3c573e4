/*
 * Base for row factories that pair a data type D with a holder type H: subclasses inflate and
 * bind, while callers go through createVH and bindVH, which forward unchanged to the abstract
 * methods. mContext is set once here and used by subclasses for inflation and resources.
 */
package org.dalsano.shortdrama.ui.home.competitive.board.adapter.item;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewFactory<D, H extends RecyclerView.ViewHolder> {
    public Context mContext;

    public ItemViewFactory(Context context) {
        this.mContext = context;
    }

    public abstract void onBindViewHolder(H holder, D data, int position);

    public abstract H onCreateViewHolder(ViewGroup parent);

    public void bindVH(H holder, D data, int position) {
        onBindViewHolder(holder, data, position);
    }

    public H createVH(ViewGroup parent) {
        return onCreateViewHolder(parent);
    }
}
