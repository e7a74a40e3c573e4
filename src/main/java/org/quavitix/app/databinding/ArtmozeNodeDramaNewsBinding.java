/*
 * Holds typed references to the views of the artmoze_node_drama_news layout so callers need not
 * look each one up by id. Both inflate overloads end in bind, which finds nine required children
 * under the root, casts the root to ConstraintLayout and passes everything to the private
 * constructor. The references are final, so they stay fixed once the object exists. A layout
 * lacking any of those ids makes bind throw rather than return a partly filled binding.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.TagsLayout;

public final class ArtmozeNodeDramaNewsBinding implements ViewBinding {
    /**
     * The layout root itself, which bind receives and casts to ConstraintLayout. It is kept
     * private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is a child found by its id inside the root, and none of them is null
     * once bind has returned.
     */
    @NonNull
    public final TextView btnDetails;

    @NonNull
    public final TextView btnWatch;

    @NonNull
    public final TextView clvLabel;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ConstraintLayout llDramaInfo;

    @NonNull
    public final TagsLayout tags;

    @NonNull
    public final TextView tvTop;

    @NonNull
    public final TextView txtDesc;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so an instance comes only from bind, after every lookup has succeeded.
     */
    private ArtmozeNodeDramaNewsBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView btnDetails, @NonNull TextView btnWatch,
                                        @NonNull TextView clvLabel, @NonNull ImageView ivCover,
                                        @NonNull ConstraintLayout llDramaInfo,
                                        @NonNull TagsLayout tags, @NonNull TextView tvTop,
                                        @NonNull TextView txtDesc, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnDetails = btnDetails;
        this.btnWatch = btnWatch;
        this.clvLabel = clvLabel;
        this.ivCover = ivCover;
        this.llDramaInfo = llDramaInfo;
        this.tags = tags;
        this.tvTop = tvTop;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtmozeNodeDramaNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams from a container, and
        // the view is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtmozeNodeDramaNewsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams. Attaching is
        // done separately with addView, so bind always receives the layout root rather than the
        // parent. Passing attachToParent as true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.artmoze_node_drama_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtmozeNodeDramaNewsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // findChildViewById searches below the root, not the root itself, and returns null
            // when no view with that id is there. Because id is assigned before each search, the
            // lookup order decides which id is reported when several views are absent.
            id = R.id.btn_details;
            TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnDetails == null) {
                break missingId;
            }

            id = R.id.btn_watch;
            TextView btnWatch = ViewBindings.findChildViewById(rootView, id);
            if (btnWatch == null) {
                break missingId;
            }

            id = R.id.clv_label;
            TextView clvLabel = ViewBindings.findChildViewById(rootView, id);
            if (clvLabel == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ll_drama_info;
            ConstraintLayout llDramaInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDramaInfo == null) {
                break missingId;
            }

            id = R.id.tags;
            TagsLayout tags = ViewBindings.findChildViewById(rootView, id);
            if (tags == null) {
                break missingId;
            }

            id = R.id.tv_top;
            TextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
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

            // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ArtmozeNodeDramaNewsBinding((ConstraintLayout) rootView, btnDetails, btnWatch,
                    clvLabel, ivCover, llDramaInfo, tags, tvTop, txtDesc, txtTitle);
        }
        // Example: if every view but tv_top is present, the first six lookups succeed and id holds
        // R.id.tv_top at the break. The message then ends with that id's full name in
        // package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
