/*
 * Wraps the clubs_widget_view_tab_layout layout, whose only bound view is its MagicIndicator root,
 * so no child lookup is needed. The inflate overloads end in bind, which casts the root and passes
 * it for both constructor arguments.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.indicator.MagicIndicator;

public final class ClubsWidgetViewTabLayoutBinding implements ViewBinding {

    @NonNull
    private final MagicIndicator rootView;

    /**
     * Same object as rootView; bind passes the one cast view for both.
     */
    @NonNull
    public final MagicIndicator MagicIndicator;

    private ClubsWidgetViewTabLayoutBinding(@NonNull MagicIndicator rootView,
            @NonNull MagicIndicator MagicIndicator) {
        this.rootView = rootView;
        this.MagicIndicator = MagicIndicator;
    }

    @Override
    @NonNull
    public MagicIndicator getRoot() {
        return rootView;
    }

    @NonNull
    public static ClubsWidgetViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClubsWidgetViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so a non-null parent only gives layout params; addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.clubs_widget_view_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClubsWidgetViewTabLayoutBinding bind(@NonNull View rootView) {
        // A null would pass the casts below, so without this check the binding would hold null
        // references despite the NonNull fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        MagicIndicator MagicIndicator = (MagicIndicator) rootView;

        return new ClubsWidgetViewTabLayoutBinding((MagicIndicator) rootView, MagicIndicator);
    }

}
