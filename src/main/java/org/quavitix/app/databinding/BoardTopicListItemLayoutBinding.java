/*
 * Gives typed access to the three views of one board topic list row. `inflate` builds the view
 * tree from the layout resource, adds it to a parent only on request, and then passes the root to
 * `bind`. `bind` finds the icon, description and title by ID and stores them with the root in
 * final fields. If any of the three is absent, `bind` throws rather than returning a partly filled
 * holder, so callers can use every field without null checks.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.RadiusImageView;

public final class BoardTopicListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadiusImageView ivIcon;

    @NonNull
    public final TextView txtDesc;

    @NonNull
    public final TextView txtTitle;

    private BoardTopicListItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadiusImageView ivIcon, @NonNull TextView txtDesc,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoardTopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no layout params from a parent and
        // is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoardTopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false and added by hand afterwards, so the
        // returned root is the row itself and not the parent. If attachToParent is true, parent
        // must not be null, or `addView` throws a NullPointerException.
        View root = inflater.inflate(R.layout.board_topic_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoardTopicListItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into `id` before searching, so a break leaves `id` holding the
        // first child that was not found. The code after the block reports that ID by name.
        missingId: {
            id = R.id.iv_icon;
            RadiusImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.txt_desc;
            TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. Binding any other kind of
            // view throws ClassCastException here.
            return new BoardTopicListItemLayoutBinding((ConstraintLayout) rootView, ivIcon,
                    txtDesc, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
