/*
 * Creates and binds RecyclerView view holders for board rows, keeping one ItemViewFactory per view
 * type in a map. createViewHolder has to run for a view type before bindData, because bindData
 * only looks in the map and quietly skips when no factory is there. clear empties the map, so the
 * next create builds new factories.
 */
package org.dalsano.shortdrama.ui.home.competitive.board;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.dalsano.shortdrama.ui.home.competitive.board.adapter.item.ItemBillBoardClassify;
import org.dalsano.shortdrama.ui.home.competitive.board.adapter.item.ItemBillBoardRank;
import org.dalsano.shortdrama.ui.home.competitive.board.adapter.item.ItemDefault;
import org.dalsano.shortdrama.ui.home.competitive.board.adapter.item.ItemViewFactory;

/**
 * @Description: 竞品榜单页 视图工厂
 */
public class BillBoardTypePolicy {

    /**
     * One factory per view type, shared by every holder of that type. Each factory keeps the
     * Context it was first built with until clear() is called.
     */
    @NonNull
    private Map<Integer, ItemViewFactory> cacheViews = new HashMap<>();

    public void bindData(RecyclerView.ViewHolder holder,
                         @Nullable BillBoardInfo billBoardInfo,
                         int viewType, int position) {
        ItemViewFactory viewFactory = cacheViews.get(viewType);
        // A null row or a view type with no cached factory leaves the holder unbound, and no error
        // is raised.
        if (viewFactory != null && billBoardInfo != null) {
            viewFactory.bindVH(holder, billBoardInfo, position);
        }
    }

    public void clear () {
        cacheViews.clear();
    }

    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent,
                                                      int viewType) {
        ItemViewFactory viewFactory = cacheViews.get(viewType);
        if (viewFactory == null) {
            // Only 1 and 2 have their own item types. For example, view type 7 gets an
            // ItemDefault, which is then cached under key 7.
            if (viewType ==1) {
                viewFactory = new ItemBillBoardRank(context);
            } else if (viewType ==2) {
                viewFactory = new ItemBillBoardClassify(context);
            } else {
                viewFactory = new ItemDefault(context);
            }
        }

        // Runs on a cache hit too, which only stores the same factory again.
        cacheViews.put(viewType, viewFactory);
        return viewFactory.createVH(parent);
    }

    /**
     * Returns the same type value that serves as the map key in createViewHolder and bindData.
     */
    public int getType(@NonNull BillBoardInfo data) {
        return data.getType();
    }
}
