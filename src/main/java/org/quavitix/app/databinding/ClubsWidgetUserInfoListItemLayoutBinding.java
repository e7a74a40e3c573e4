/*
 * Holds typed references to the views of the clubs_widget_user_info_list_item_layout layout, whose
 * root is a CardView. The inflate overloads end in bind, which casts the root, finds five
 * descendants by ID and builds the instance through the private constructor. Among those five is a
 * ConstraintLayout item_root that sits below the card. Unlike the grid item binding, item_root
 * here is searched for as a descendant and is a different object from the root.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class ClubsWidgetUserInfoListItemLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the passed-in view to CardView, so a layout whose top view
     * has another type fails with a ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FrameLayout flGridCover;

    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    public final ImageView ivGridCover;

    @NonNull
    public final TextView tvGridDesc;

    @NonNull
    public final TextView tvGridTitle;

    private ClubsWidgetUserInfoListItemLayoutBinding(@NonNull CardView rootView,
            @NonNull FrameLayout flGridCover, @NonNull ConstraintLayout itemRoot,
            @NonNull ImageView ivGridCover, @NonNull TextView tvGridDesc,
            @NonNull TextView tvGridTitle) {
        this.rootView = rootView;
        this.flGridCover = flGridCover;
        this.itemRoot = itemRoot;
        this.ivGridCover = ivGridCover;
        this.tvGridDesc = tvGridDesc;
        this.tvGridTitle = tvGridTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ClubsWidgetUserInfoListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClubsWidgetUserInfoListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent provide layout params without attaching; addView
        // below then attaches once and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.clubs_widget_user_info_list_item_layout, parent
                , false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClubsWidgetUserInfoListItemLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        // Lookups go fl_grid_cover, item_root, iv_grid_cover, tv_grid_desc, tv_grid_title. The
        // first null breaks out with id on that view. For example, a missing tv_grid_desc is
        // reported even if tv_grid_title is also missing, because the title is never searched.
        missingId: {
            id = R.id.fl_grid_cover;
            FrameLayout flGridCover = ViewBindings.findChildViewById(rootView, id);
            if (flGridCover == null) {
                break missingId;
            }

            id = R.id.item_root;
            ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemRoot == null) {
                break missingId;
            }

            id = R.id.iv_grid_cover;
            ImageView ivGridCover = ViewBindings.findChildViewById(rootView, id);
            if (ivGridCover == null) {
                break missingId;
            }

            id = R.id.tv_grid_desc;
            TextView tvGridDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGridDesc == null) {
                break missingId;
            }

            id = R.id.tv_grid_title;
            TextView tvGridTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGridTitle == null) {
                break missingId;
            }

            return new ClubsWidgetUserInfoListItemLayoutBinding((CardView) rootView, flGridCover,
                    itemRoot, ivGridCover, tvGridDesc, tvGridTitle);
        }
        // Only a break reaches here, and getResourceName gives the full resource name of the
        // failed ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
