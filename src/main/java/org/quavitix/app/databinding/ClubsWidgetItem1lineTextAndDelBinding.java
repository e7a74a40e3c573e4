/*
 * Holds typed references to the views of the clubs_widget_item_1line_text_and_del layout: a
 * LinearLayout root with an ImageView (iv_delete) and a TextView (text_view). Both inflate
 * overloads end in bind, which finds the two children by ID and builds the instance through the
 * private constructor, so each reference is non-null and fixed once a binding exists.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class ClubsWidgetItem1lineTextAndDelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView textView;

    private ClubsWidgetItem1lineTextAndDelBinding(@NonNull LinearLayout rootView,
                                                  @NonNull ImageView ivDelete, @NonNull TextView textView) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClubsWidgetItem1lineTextAndDelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClubsWidgetItem1lineTextAndDelBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a non-null parent only supplies layout params; the single
        // attach happens in addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.clubs_widget_item_1line_text_and_del, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClubsWidgetItem1lineTextAndDelBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        // Lookups run iv_delete then text_view, and a break leaves id on the one that failed, so
        // if both are absent only iv_delete is reported and text_view is never searched.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ClubsWidgetItem1lineTextAndDelBinding((LinearLayout) rootView, ivDelete, textView);
        }
        // getResourceName expands the failing ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
