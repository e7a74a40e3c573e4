/*
 * Holds typed references to the views of the clubs_widget_item_file_filepicker layout: a
 * LinearLayout root with an ImageView (image_view) and a TextView (text_view). The inflate
 * overloads end in bind, which resolves the two children by ID and passes them with the cast root
 * to the private constructor, so both references are non-null once a binding is returned.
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

public final class ClubsWidgetItemFileFilepickerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private ClubsWidgetItemFileFilepickerBinding(@NonNull LinearLayout rootView,
                                                 @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClubsWidgetItemFileFilepickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClubsWidgetItemFileFilepickerBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false, so a non-null parent only
        // provides layout params, and attaching is left to addView below; that call needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.clubs_widget_item_file_filepicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClubsWidgetItemFileFilepickerBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        // image_view is searched first; if it is missing, the break skips the text_view lookup and
        // the exception names image_view even when text_view is missing too.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ClubsWidgetItemFileFilepickerBinding((LinearLayout) rootView, imageView, textView);
        }
        // Only a break reaches here, so id is always the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
