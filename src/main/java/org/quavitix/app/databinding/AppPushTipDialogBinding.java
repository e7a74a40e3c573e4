/*
 * Wraps the view tree of a small tip dialog, which holds a message text, a cancel text and a
 * confirm button, exposing each as a typed field. inflate creates the tree from the layout
 * resource and bind resolves the three children in the order cancel, ok, tip. bind stops at the
 * first absent view. The root is cast to LinearLayout, and a binding is returned only once all
 * three views have been found.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class AppPushTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final Button txtOk;

  @NonNull
  public final TextView txtTip;

  private AppPushTipDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCancel,
      @NonNull Button txtOk, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtOk = txtOk;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPushTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPushTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_push_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPushTipDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // In this labeled block, each failed lookup breaks out with id still holding that view's id,
    // so the single throw below covers all three cases; the success path returns from inside the
    // block.
    missingId: {
      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      // The ok view is assigned to a Button, so the layout must declare a Button or a subclass of
      // it, or this assignment fails with ClassCastException.
      Button txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      return new AppPushTipDialogBinding((LinearLayout) rootView, txtCancel, txtOk, txtTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
