/*
 * Maps each BillBoardAllInfo type to a row factory and caches one factory per view type:
 * createViewHolder builds or reuses the factory and inflates through it, getViewType turns the
 * item type into 1, 2, 3 or 0, and bindViewHolder looks up the cached factory for that type.
 * Binding relies on createViewHolder having run first for the same view type, because only it
 * fills the cache.
 */
package org.dalsano.shortdrama.ui.home.competitive.board.billboard;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.dalsano.shortdrama.ui.home.competitive.bean.BillBoardAllInfo;
import org.dalsano.shortdrama.ui.home.competitive.board.adapter.item.ItemAllDefault;
import org.dalsano.shortdrama.ui.home.competitive.board.adapter.item.ItemAllLoadMore;
import org.dalsano.shortdrama.ui.home.competitive.board.adapter.item.ItemBillBoardAllHeader;
import org.dalsano.shortdrama.ui.home.competitive.board.adapter.item.ItemBillBoardAllRank;
import org.dalsano.shortdrama.ui.home.competitive.board.adapter.item.ItemViewFactory;

public class BillBoardAllTypePolicy {
    @NonNull
    private Map<Integer, ItemViewFactory> viewFactories = new HashMap<>();

    /**
     * Types 1, 2 and 3 get the header, rank and load-more factories; any other type, 0 included,
     * gets the default one. The put runs even when the factory came from the cache, storing it
     * over itself.
     */
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent , int itemViewType){
        ItemViewFactory itemViewFactory = viewFactories.get(itemViewType);
        if (itemViewFactory == null){
            if (itemViewType == 1){
                itemViewFactory = new ItemBillBoardAllHeader(context);
            }else if (itemViewType == 2){
                itemViewFactory = new ItemBillBoardAllRank(context);
            }else if (itemViewType == 3){
                itemViewFactory = new ItemAllLoadMore(context);
            }else{
                itemViewFactory = new ItemAllDefault(context);
            }
        }

        viewFactories.put(itemViewType,itemViewFactory);
        RecyclerView.ViewHolder holder = itemViewFactory.createVH(parent);
        return holder;
    }

    /**
     * Values outside 1 to 3, such as 7 or -1, collapse to 0 so they share the default row factory.
     */
    public int getViewType(@NonNull BillBoardAllInfo data){
        int type = data.getType();
        if (type == 1){
            return 1;
        }else if (type == 2){
            return 2;
        }else if (type == 3){
            return 3;
        }
        return 0;
    }

    /**
     * With no cached factory for viewType, or a null item, the holder is left as it is.
     */
    public void bindViewHolder( RecyclerView.ViewHolder holder, @Nullable BillBoardAllInfo item, int viewType, int position){
        ItemViewFactory itemViewFactory = viewFactories.get(viewType);
        if (itemViewFactory != null && item != null) {
            itemViewFactory.bindVH(holder,item,position);
        }
    }
}
