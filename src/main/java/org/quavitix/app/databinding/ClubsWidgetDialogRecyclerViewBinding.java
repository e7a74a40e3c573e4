/*
 * Holds typed references to the views of the clubs_widget_dialog_recycler_view layout, so callers
 * avoid repeated ID lookups. Both inflate overloads end in bind. The one-argument form inflates
 * with no parent. The three-argument form inflates against an optional parent and attaches only
 * when asked. bind then resolves each child by ID and calls the private constructor, which is the
 * only place the fields are set, so all seven child references are non-null once a binding exists.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.anima.RotateLoading;
import org.dalsano.core.app.theme.view.AccentTextView;
import org.dalsano.core.app.widget.TitleBar;
import org.dalsano.core.app.widget.scroller.FastScrollRecyclerView;

public final class ClubsWidgetDialogRecyclerViewBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the passed-in view to LinearLayout, so a layout whose top
     * view has another type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FastScrollRecyclerView recyclerView;

    @NonNull
    public final RotateLoading rotateLoading;

    @NonNull
    public final TitleBar toolBar;

    @NonNull
    public final AccentTextView tvCancel;

    @NonNull
    public final AccentTextView tvFooterLeft;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final AccentTextView tvOk;

    private ClubsWidgetDialogRecyclerViewBinding(@NonNull LinearLayout rootView,
                                                 @NonNull FastScrollRecyclerView recyclerView, @NonNull RotateLoading rotateLoading,
                                                 @NonNull TitleBar toolBar, @NonNull AccentTextView tvCancel,
                                                 @NonNull AccentTextView tvFooterLeft, @NonNull TextView tvMsg,
                                                 @NonNull AccentTextView tvOk) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rotateLoading = rotateLoading;
        this.toolBar = toolBar;
        this.tvCancel = tvCancel;
        this.tvFooterLeft = tvFooterLeft;
        this.tvMsg = tvMsg;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClubsWidgetDialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated view gets no layout params from a parent
        // and stays detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClubsWidgetDialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach forced to false still lets a non-null parent supply layout params,
        // and the addView below then attaches the view exactly once; parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.clubs_widget_dialog_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClubsWidgetDialogRecyclerViewBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out with id still holding the ID that was not found. For
        // example, if tv_cancel is absent, the search stops there, tv_footer_left, tv_msg and
        // tv_ok are never looked up, and the exception names tv_cancel.
        missingId: {
            id = R.id.recycler_view;
            FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rotate_loading;
            RotateLoading rotateLoading = ViewBindings.findChildViewById(rootView, id);
            if (rotateLoading == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            AccentTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_footer_left;
            AccentTextView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvFooterLeft == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            AccentTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            return new ClubsWidgetDialogRecyclerViewBinding((LinearLayout) rootView, recyclerView, rotateLoading,
                    toolBar, tvCancel, tvFooterLeft, tvMsg, tvOk);
        }
        // Reached only through a break, and getResourceName turns the numeric ID into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
