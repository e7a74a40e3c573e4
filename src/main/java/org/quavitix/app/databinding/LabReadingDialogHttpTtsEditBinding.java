/*
 * Binds the lab_reading_dialog_http_tts_edit layout, a LinearLayout root holding two ATEEditText
 * views reached through tvName and tvUrl. inflate builds the tree and delegates to bind, which is
 * the only caller of the private constructor.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.view.ATEEditText;

public final class LabReadingDialogHttpTtsEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ATEEditText tvName;

    @NonNull
    public final ATEEditText tvUrl;

    private LabReadingDialogHttpTtsEditBinding(@NonNull LinearLayout rootView,
            @NonNull ATEEditText tvName, @NonNull ATEEditText tvUrl) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvUrl = tvUrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabReadingDialogHttpTtsEditBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the new view gets no parent layout params
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabReadingDialogHttpTtsEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so the inflater returns the layout root and bind can
        // cast it. Attaching to the parent is done separately.
        View root = inflater.inflate(R.layout.lab_reading_dialog_http_tts_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabReadingDialogHttpTtsEditBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            // tv_name is checked before tv_url, so if both are absent the error reports tv_name.
            id = R.id.tv_name;
            ATEEditText tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_url;
            ATEEditText tvUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvUrl == null) {
                break missingId;
            }

            // Both views were found. A root that is not a LinearLayout fails here with
            // ClassCastException rather than with the missing-view error.
            return new LabReadingDialogHttpTtsEditBinding((LinearLayout) rootView, tvName, tvUrl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
