/*
 * Holds typed references to the views of the clubs_widget_view_detail_seek_bar layout: a
 * LinearLayout root with two AppCompatImageViews, an ATESeekBar and two TextViews. The inflate
 * overloads end in bind, which finds the five children by ID and passes them with the cast root to
 * the private constructor. Each field is therefore non-null and fixed once a binding exists.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.view.ATESeekBar;

public final class ClubsWidgetViewDetailSeekBarBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is the passed-in view cast to LinearLayout, so a layout with another
     * root type fails in bind with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivSeekPlus;

    @NonNull
    public final AppCompatImageView ivSeekReduce;

    @NonNull
    public final ATESeekBar seekBar;

    @NonNull
    public final TextView tvSeekTitle;

    @NonNull
    public final TextView tvSeekValue;

    private ClubsWidgetViewDetailSeekBarBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivSeekPlus, @NonNull AppCompatImageView ivSeekReduce,
            @NonNull ATESeekBar seekBar, @NonNull TextView tvSeekTitle,
            @NonNull TextView tvSeekValue) {
        this.rootView = rootView;
        this.ivSeekPlus = ivSeekPlus;
        this.ivSeekReduce = ivSeekReduce;
        this.seekBar = seekBar;
        this.tvSeekTitle = tvSeekTitle;
        this.tvSeekValue = tvSeekValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClubsWidgetViewDetailSeekBarBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClubsWidgetViewDetailSeekBarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach forced to false still lets a non-null parent supply layout params,
        // and addView below attaches exactly once; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.clubs_widget_view_detail_seek_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClubsWidgetViewDetailSeekBarBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        // The order is iv_seek_plus, iv_seek_reduce, seek_bar, tv_seek_title, tv_seek_value. When
        // seek_bar is missing, id stays at R.id.seek_bar and neither TextView is searched.
        missingId: {
            id = R.id.iv_seek_plus;
            AppCompatImageView ivSeekPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivSeekPlus == null) {
                break missingId;
            }

            id = R.id.iv_seek_reduce;
            AppCompatImageView ivSeekReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivSeekReduce == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            ATESeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_seek_title;
            TextView tvSeekTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekTitle == null) {
                break missingId;
            }

            id = R.id.tv_seek_value;
            TextView tvSeekValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekValue == null) {
                break missingId;
            }

            return new ClubsWidgetViewDetailSeekBarBinding((LinearLayout) rootView, ivSeekPlus,
                    ivSeekReduce, seekBar, tvSeekTitle, tvSeekValue);
        }
        // Reached only by a break from the block above, so id always holds the ID of a view whose
        // lookup returned null, and getResourceName turns it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
