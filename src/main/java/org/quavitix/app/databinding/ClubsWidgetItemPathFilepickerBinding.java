/*
 * Holds typed references to the views of the clubs_widget_item_path_filepicker layout: a
 * LinearLayout root with an ImageView (image_view) and a TextView (text_view). The inflate
 * overloads end in bind, which finds both children by ID and builds the instance through the
 * private constructor, so each field is non-null and cannot change once a binding exists.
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

public final class ClubsWidgetItemPathFilepickerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private ClubsWidgetItemPathFilepickerBinding(@NonNull LinearLayout rootView,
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
    public static ClubsWidgetItemPathFilepickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClubsWidgetItemPathFilepickerBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false means a non-null parent only shapes the layout
        // params; the one attach is the addView below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.clubs_widget_item_path_filepicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClubsWidgetItemPathFilepickerBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        // The order is image_view then text_view. The first null breaks out with id set to that
        // view's ID, so a layout missing both reports image_view.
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

            return new ClubsWidgetItemPathFilepickerBinding((LinearLayout) rootView, imageView, textView);
        }
        // getResourceName maps the failing numeric ID to its resource name so the message can
        // identify the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
