/*
 * Binds the dialog layout, whose root is a LinearLayout, to typed fields for two text views and a
 * button. inflate builds the view tree and hands its root to bind. bind can also be called on an
 * existing tree: it looks up each child by id and creates the binding only once all three are
 * found. The fields are final, so a binding keeps the same view references for its whole life.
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

public final class ClubsPushDialogStyle3LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final Button txtOk;

  @NonNull
  public final TextView txtTip;

  private ClubsPushDialogStyle3LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCancel, @NonNull Button txtOk, @NonNull TextView txtTip) {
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
  public static ClubsPushDialogStyle3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubsPushDialogStyle3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is done below by addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.clubs_push_dialog_style3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubsPushDialogStyle3LayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      Button txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ClubsPushDialogStyle3LayoutBinding((LinearLayout) rootView, txtCancel, txtOk,
          txtTip);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
