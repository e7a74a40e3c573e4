/*
 * Gives typed access to the book store filter panel: a FrameLayout root holding a top area, a
 * filter area and groups of radio buttons. `inflate` builds the tree from the layout resource and
 * passes it to `bind`. `bind` looks up thirteen children by ID in a fixed order and returns a
 * holder of final references. The holder stores the buttons as a flat set of fields and does not
 * record which group contains each one. If any child is absent, `bind` throws a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import org.quavitix.app.R;

public final class QuavitixBookStoreFilterViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each RadioButton field is found anywhere under the root by ID. Which group a button sits in
     * is decided by the layout resource, not by this class.
     */
    @NonNull
    public final RadioButton filterAll;

    @NonNull
    public final RadioButton filterEnd;

    @NonNull
    public final RadioGroup filterGroup1;

    /**
     * Typed as FlexboxLayout, unlike the two RadioGroup fields. RadioGroup methods such as
     * `getCheckedRadioButtonId` therefore cannot be called on it.
     */
    @NonNull
    public final FlexboxLayout filterGroup2;

    @NonNull
    public final RadioGroup filterGroup3;

    @NonNull
    public final RadioButton filterHot;

    @NonNull
    public final RadioButton filterNewest;

    @NonNull
    public final RadioButton filterScore;

    @NonNull
    public final RadioButton filterSerialization;

    @NonNull
    public final LinearLayout layoutFilter;

    @NonNull
    public final FrameLayout layoutTop;

    @NonNull
    public final TextView topFilter;

    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewGroup1;

    /**
     * Private, so instances only come from `bind`, which has already checked that every argument
     * was found.
     */
    private QuavitixBookStoreFilterViewBinding(@NonNull FrameLayout rootView,
            @NonNull RadioButton filterAll, @NonNull RadioButton filterEnd,
            @NonNull RadioGroup filterGroup1, @NonNull FlexboxLayout filterGroup2,
            @NonNull RadioGroup filterGroup3, @NonNull RadioButton filterHot,
            @NonNull RadioButton filterNewest, @NonNull RadioButton filterScore,
            @NonNull RadioButton filterSerialization, @NonNull LinearLayout layoutFilter,
            @NonNull FrameLayout layoutTop, @NonNull TextView topFilter,
            @NonNull View viewGroup1) {
        this.rootView = rootView;
        this.filterAll = filterAll;
        this.filterEnd = filterEnd;
        this.filterGroup1 = filterGroup1;
        this.filterGroup2 = filterGroup2;
        this.filterGroup3 = filterGroup3;
        this.filterHot = filterHot;
        this.filterNewest = filterNewest;
        this.filterScore = filterScore;
        this.filterSerialization = filterSerialization;
        this.layoutFilter = layoutFilter;
        this.layoutTop = layoutTop;
        this.topFilter = topFilter;
        this.viewGroup1 = viewGroup1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuavitixBookStoreFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached panel with no parent layout params, for the caller to attach later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuavitixBookStoreFilterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned root is the panel's FrameLayout and not the
        // parent.
        View root = inflater.inflate(R.layout.quavitix_book_store_filter_view, parent, false);
        if (attachToParent) {
            // If attachToParent is true, a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuavitixBookStoreFilterViewBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides the error message. For example, if both `filter_hot` and
        // `top_filter` are absent, the exception names `filter_hot`, because it is checked sixth
        // and `top_filter` twelfth. Each step stores its ID in `id` before searching, so the break
        // path knows which one failed.
        missingId: {
            id = R.id.filter_all;
            RadioButton filterAll = ViewBindings.findChildViewById(rootView, id);
            if (filterAll == null) {
                break missingId;
            }

            id = R.id.filter_end;
            RadioButton filterEnd = ViewBindings.findChildViewById(rootView, id);
            if (filterEnd == null) {
                break missingId;
            }

            id = R.id.filter_group_1;
            RadioGroup filterGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (filterGroup1 == null) {
                break missingId;
            }

            id = R.id.filter_group_2;
            FlexboxLayout filterGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (filterGroup2 == null) {
                break missingId;
            }

            id = R.id.filter_group_3;
            RadioGroup filterGroup3 = ViewBindings.findChildViewById(rootView, id);
            if (filterGroup3 == null) {
                break missingId;
            }

            id = R.id.filter_hot;
            RadioButton filterHot = ViewBindings.findChildViewById(rootView, id);
            if (filterHot == null) {
                break missingId;
            }

            id = R.id.filter_newest;
            RadioButton filterNewest = ViewBindings.findChildViewById(rootView, id);
            if (filterNewest == null) {
                break missingId;
            }

            id = R.id.filter_score;
            RadioButton filterScore = ViewBindings.findChildViewById(rootView, id);
            if (filterScore == null) {
                break missingId;
            }

            id = R.id.filter_serialization;
            RadioButton filterSerialization = ViewBindings.findChildViewById(rootView, id);
            if (filterSerialization == null) {
                break missingId;
            }

            id = R.id.layout_filter;
            LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilter == null) {
                break missingId;
            }

            id = R.id.layout_top;
            FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.top_filter;
            TextView topFilter = ViewBindings.findChildViewById(rootView, id);
            if (topFilter == null) {
                break missingId;
            }

            id = R.id.view_group1;
            View viewGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (viewGroup1 == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a FrameLayout. The
            // arguments must follow the constructor's parameter order exactly, since several
            // adjacent parameters share a type and a swap would still compile.
            return new QuavitixBookStoreFilterViewBinding((FrameLayout) rootView, filterAll,
                    filterEnd, filterGroup1, filterGroup2, filterGroup3, filterHot, filterNewest,
                    filterScore, filterSerialization, layoutFilter, layoutTop, topFilter,
                    viewGroup1);
        }
        // Only reached through a break, with `id` naming the failed lookup. The message uses the
        // resource name rather than the number so the missing child can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
