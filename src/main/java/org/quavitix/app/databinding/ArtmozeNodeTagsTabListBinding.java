package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.quavitix.artmoze.cells.ArtmozeTagsTabListCellView;

/**
 * This layout's root is itself the section view, so tagsView and the root are the same object.
 */
public final class ArtmozeNodeTagsTabListBinding implements ViewBinding {
    @NonNull
    private final ArtmozeTagsTabListCellView rootView;

    @NonNull
    public final ArtmozeTagsTabListCellView tagsView;

    private ArtmozeNodeTagsTabListBinding(@NonNull ArtmozeTagsTabListCellView rootView,
                                                 @NonNull ArtmozeTagsTabListCellView tagsView) {
        this.rootView = rootView;
        this.tagsView = tagsView;
    }

    @Override
    @NonNull
    public ArtmozeTagsTabListCellView getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtmozeNodeTagsTabListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtmozeNodeTagsTabListBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the section view itself comes back to be cast in
        // bind.
        View root = inflater.inflate(R.layout.artmoze_node_tags_tab_list, parent, false);
        if (attachToParent) {
            // The parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtmozeNodeTagsTabListBinding bind(@NonNull View rootView) {
        // This is an explicit check, so a null view fails with the message "rootView" before the
        // cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // There is no child lookup here. A root of any other type throws ClassCastException
        // instead of reporting a missing id.
        ArtmozeTagsTabListCellView tagsView = (ArtmozeTagsTabListCellView) rootView;
        return new ArtmozeNodeTagsTabListBinding((ArtmozeTagsTabListCellView) rootView, tagsView);
    }
}
