/*
 * Binds the lab_reading_dialog_download_choice layout, whose root is a LinearLayout, exposing two
 * EditText fields and the root itself a second time as llContent. inflate creates the tree and
 * calls bind. bind looks up only the two edit fields and throws if either is absent.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class LabReadingDialogDownloadChoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editEnd;

    @NonNull
    public final EditText editStart;

    @NonNull
    public final LinearLayout llContent;

    private LabReadingDialogDownloadChoiceBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editEnd, @NonNull EditText editStart,
            @NonNull LinearLayout llContent) {
        this.rootView = rootView;
        this.editEnd = editEnd;
        this.editStart = editStart;
        this.llContent = llContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabReadingDialogDownloadChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabReadingDialogDownloadChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so it returns this layout's root for bind to cast.
        // Attaching, if requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.lab_reading_dialog_download_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabReadingDialogDownloadChoiceBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            // Lookups run end before start, so if both are missing the error names edit_end
            // because it is checked first.
            id = R.id.edit_end;
            EditText editEnd = ViewBindings.findChildViewById(rootView, id);
            if (editEnd == null) {
                break missingId;
            }

            id = R.id.edit_start;
            EditText editStart = ViewBindings.findChildViewById(rootView, id);
            if (editStart == null) {
                break missingId;
            }

            // llContent is the root itself, so it is never searched for and cannot be missing;
            // llContent and getRoot() return the same object.
            LinearLayout llContent = (LinearLayout) rootView;

            return new LabReadingDialogDownloadChoiceBinding((LinearLayout) rootView, editEnd,
                    editStart, llContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
