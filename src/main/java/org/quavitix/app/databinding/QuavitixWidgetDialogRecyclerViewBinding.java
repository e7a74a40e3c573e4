/*
 * Binds a dialog layout with a title bar, a fast-scroll list, a loading spinner, a message text
 * and three footer actions under a LinearLayout root. inflate passes the tree to bind. bind
 * resolves the seven children in a fixed order, and the first one not found stops the build with a
 * NullPointerException naming its id. Only once all seven exist is the root cast and the binding
 * created.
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

public final class QuavitixWidgetDialogRecyclerViewBinding implements ViewBinding {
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

  /**
   * A plain TextView, unlike the three footer actions, which must be AccentTextView.
   */
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final AccentTextView tvOk;

  private QuavitixWidgetDialogRecyclerViewBinding(@NonNull LinearLayout rootView,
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
  public static QuavitixWidgetDialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixWidgetDialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the manual attach below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.quavitix_widget_dialog_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixWidgetDialogRecyclerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Checks run in this order: recycler, loading, tool bar, cancel, footer left, message, ok. For
    // example, with rotate_loading and tv_ok both missing, id still holds R.id.rotate_loading at
    // the break, and only that id is reported.
    missingId: {
      id = R.id.recycler_view;
      // The target type comes from the variable, so a view of another class under recycler_view
      // throws ClassCastException rather than being treated as missing.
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

      // The root cast runs only after every child lookup has succeeded.
      return new QuavitixWidgetDialogRecyclerViewBinding((LinearLayout) rootView, recyclerView,
          rotateLoading, toolBar, tvCancel, tvFooterLeft, tvMsg, tvOk);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
