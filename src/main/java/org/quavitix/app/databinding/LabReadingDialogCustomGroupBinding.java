/*
 * Holds direct references to the five child views of the lab_reading_dialog_custom_group layout,
 * whose root is a NestedScrollView. inflate builds the view tree and hands its root to bind, and
 * bind can also be called on a tree that already exists. bind resolves every child once, so later
 * code reads fields instead of searching the tree. It throws as soon as any expected view is
 * absent, so it never returns a partly filled binding.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.view.ATESwitch;
import org.dalsano.core.app.widget.AutoCompleteTextView;
import org.dalsano.core.app.widget.TextInputLayout;

public final class LabReadingDialogCustomGroupBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AutoCompleteTextView editView;

    @NonNull
    public final ATESwitch swAddGroup;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final TextView tvAddGroupS;

    @NonNull
    public final TextView tvAddGroupTitle;

    private LabReadingDialogCustomGroupBinding(@NonNull NestedScrollView rootView,
            @NonNull AutoCompleteTextView editView, @NonNull ATESwitch swAddGroup,
            @NonNull TextInputLayout textInputLayout, @NonNull TextView tvAddGroupS,
            @NonNull TextView tvAddGroupTitle) {
        this.rootView = rootView;
        this.editView = editView;
        this.swAddGroup = swAddGroup;
        this.textInputLayout = textInputLayout;
        this.tvAddGroupS = tvAddGroupS;
        this.tvAddGroupTitle = tvAddGroupTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LabReadingDialogCustomGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabReadingDialogCustomGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns this layout's root, which bind
        // needs. The parent is still passed so that layout params come from it.
        View root = inflater.inflate(R.layout.lab_reading_dialog_custom_group, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent must not be null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabReadingDialogCustomGroupBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Each step stores its id before the lookup and breaks out on null, so the throw below
        // sees the first absent view. For example, if only sw_add_group is missing, edit_view is
        // found, id stays R.id.sw_add_group, and the three later views are never searched.
        missingId: {
            id = R.id.edit_view;
            AutoCompleteTextView editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }

            id = R.id.sw_add_group;
            ATESwitch swAddGroup = ViewBindings.findChildViewById(rootView, id);
            if (swAddGroup == null) {
                break missingId;
            }

            id = R.id.text_input_layout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.tv_add_group_s;
            TextView tvAddGroupS = ViewBindings.findChildViewById(rootView, id);
            if (tvAddGroupS == null) {
                break missingId;
            }

            id = R.id.tv_add_group_title;
            TextView tvAddGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddGroupTitle == null) {
                break missingId;
            }

            // This line is reached only when all five lookups succeed; the cast throws
            // ClassCastException if the root is not a NestedScrollView.
            return new LabReadingDialogCustomGroupBinding((NestedScrollView) rootView, editView,
                    swAddGroup, textInputLayout, tvAddGroupS, tvAddGroupTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
