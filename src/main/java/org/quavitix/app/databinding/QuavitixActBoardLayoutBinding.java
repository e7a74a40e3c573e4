/*
 * Binds the board screen layout, whose LinearLayout root holds a SmartRefreshLayout and a
 * RecyclerView list. `inflate` creates the tree from the layout resource and hands it to `bind`.
 * `bind` finds both children by ID and returns a holder of final references. If either child is
 * absent, `bind` throws a NullPointerException naming the missing ID.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.quavitix.app.R;

public final class QuavitixActBoardLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView boardListView;

    @NonNull
    public final SmartRefreshLayout boardRefreshLayout;

    private QuavitixActBoardLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView boardListView,
            @NonNull SmartRefreshLayout boardRefreshLayout) {
        this.rootView = rootView;
        this.boardListView = boardListView;
        this.boardRefreshLayout = boardRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuavitixActBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is returned unattached and without parent layout params, for
        // the caller to place, for example as activity content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuavitixActBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quavitix_act_board_layout, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true. A null parent at this point throws a
            // NullPointerException from `addView`.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuavitixActBoardLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and that order decides which ID is reported. If both
        // children are absent, the message names `board_list_view`, because it is checked first.
        missingId: {
            id = R.id.board_list_view;
            RecyclerView boardListView = ViewBindings.findChildViewById(rootView, id);
            if (boardListView == null) {
                break missingId;
            }

            id = R.id.board_refresh_layout;
            SmartRefreshLayout boardRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (boardRefreshLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout.
            return new QuavitixActBoardLayoutBinding((LinearLayout) rootView, boardListView,
                    boardRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
