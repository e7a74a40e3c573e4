/*
 * Binds a layout that is inflated directly into a required parent container. The parent then acts
 * as the root that holds a SmartRefreshLayout, a plain View and a RecyclerView. `inflate` attaches
 * the layout's views to the parent and then calls `bind` on the parent. `bind` locates the three
 * children by ID, in declaration order, and throws naming the first one it cannot find.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.quavitix.app.R;

public final class QuavitixBoardmoreLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SmartRefreshLayout newBoardmoreRefreshLayout;

    @NonNull
    public final View newBoardmoreViewLineListTop;

    @NonNull
    public final RecyclerView recyclerView;

    private QuavitixBoardmoreLayoutBinding(@NonNull View rootView,
            @NonNull SmartRefreshLayout newBoardmoreRefreshLayout,
            @NonNull View newBoardmoreViewLineListTop, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.newBoardmoreRefreshLayout = newBoardmoreRefreshLayout;
        this.newBoardmoreViewLineListTop = newBoardmoreViewLineListTop;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static QuavitixBoardmoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with the message "parent" instead of letting the inflater fail later, since
        // the parent is the only root this binding can return.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are added to parent during inflation, so calling this twice on the same parent
        // adds a second copy. `bind` would then find whichever matching view the ID search reaches
        // first.
        inflater.inflate(R.layout.quavitix_boardmore_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static QuavitixBoardmoreLayoutBinding bind(@NonNull View rootView) {
        int id;
        // `id` always holds the ID currently being searched for, so a break hands the exact
        // missing ID to the error path.
        missingId: {
            id = R.id.new_boardmore_refresh_layout;
            SmartRefreshLayout newBoardmoreRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (newBoardmoreRefreshLayout == null) {
                break missingId;
            }

            id = R.id.new_boardmore_view_line_list_top;
            View newBoardmoreViewLineListTop = ViewBindings.findChildViewById(rootView, id);
            if (newBoardmoreViewLineListTop == null) {
                break missingId;
            }

            // The ID here is the camel-case `recyclerView` resource, so renaming it in the layout
            // must keep the same case.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The argument order must match the private constructor: refresh layout, line view,
            // then list.
            return new QuavitixBoardmoreLayoutBinding(rootView, newBoardmoreRefreshLayout,
                    newBoardmoreViewLineListTop, recyclerView);
        }
        // `getResourceName` gives the package-qualified name of the missing ID, so the message
        // says which child is absent rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
