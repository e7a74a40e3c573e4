/*
 * Feeds a RecyclerView from a paged list of BillBoardAllInfo: addData appends or replaces pages,
 * and view-type choice, holder creation and binding are handed to a BillBoardAllTypePolicy. Each
 * item passed to binding is first stamped with this adapter's board id through getItemAt, and
 * pageIndex holds the next page number to request.
 */
package org.dalsano.shortdrama.ui.home.competitive.board.billboard;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.dalsano.shortdrama.ui.home.competitive.bean.BillBoardAllInfo;

public class BillBoardAllAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private String boardId;
    @NonNull
    private List<BillBoardAllInfo> data = new ArrayList<>();
    @NonNull
    private BillBoardAllTypePolicy policy = new BillBoardAllTypePolicy();
    public int pageIndex = 1;
    public BillBoardAllAdapter(Context context,String id){
        this.mContext = context;
        this.boardId = id;
    }
    /**
     * Null or empty input changes neither the rows nor pageIndex but still calls
     * notifyDataSetChanged, so a refresh that returns nothing keeps the old rows. With data,
     * pageIndex becomes the given page plus one, e.g. loading page 2 sets it to 3.
     */
    public void addData(boolean isRefresh, @Nullable List<BillBoardAllInfo> data, int pageIndex){
        if (data != null && !data.isEmpty()) {
            // The list field is never reassigned, so every block that locks on it uses the same
            // monitor.
            synchronized (this.data) {
                if (isRefresh){
                    this.data.clear();
                }
                this.pageIndex = pageIndex + 1;
                this.data.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return policy.getViewType(data.get(position));
    }

    public boolean isEmpty() {
        return data == null ||data.isEmpty();
    }

    /**
     * Writes the board id into the stored item on each read, so every bound item carries the id
     * given to the constructor.
     */
    public BillBoardAllInfo getItemAt(int index){
        BillBoardAllInfo item = data.get(index);
        item.setBoardId(boardId);
        return item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is computed again from the item so the policy finds the same cached
        // factory that created this holder.
        policy.bindViewHolder(holder, getItemAt(position) ,getItemViewType(position),position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return policy.createViewHolder(mContext, parent, viewType);
    }


}
