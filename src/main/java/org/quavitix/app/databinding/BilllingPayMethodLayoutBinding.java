/*
 * Inflates or wraps billling_pay_method_layout, a ConstraintLayout root with an icon, an
 * ATERadioButton and a name text, all found by id. Both inflate overloads inflate the layout
 * detached, attach by hand when asked, and then call bind. bind either builds the binding with all
 * three views present or throws, naming the first id it could not find.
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
import org.dalsano.core.app.theme.view.ATERadioButton;

public final class BilllingPayMethodLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * The rb_check element must be an ATERadioButton or a subclass, since bind assigns the lookup
     * result to this type.
     */
    @NonNull
    public final ATERadioButton rbCheck;

    @NonNull
    public final TextView tvName;

    private BilllingPayMethodLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon, @NonNull ATERadioButton rbCheck, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.rbCheck = rbCheck;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BilllingPayMethodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach leaves the root without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BilllingPayMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here, because attach is always false. If
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.billling_pay_method_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BilllingPayMethodLayoutBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so the error can name the missing view.
        int id;
        // The lookups run in the order iv_icon, rb_check, tv_name. If iv_icon and tv_name are both
        // missing, the error names iv_icon, because the first break stops the search.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.rb_check;
            ATERadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
            if (rbCheck == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, the type getRoot returns.
            return new BilllingPayMethodLayoutBinding((ConstraintLayout) rootView, ivIcon,
                    rbCheck, tvName);
        }
        // Only a break reaches here. The resource name, of the form package:id/entry, is appended
        // to the message so the missing view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
