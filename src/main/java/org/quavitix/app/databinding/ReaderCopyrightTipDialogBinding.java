/*
 * Binds a tip dialog: a close image and three text views for an OK action, the tip and a URI,
 * under a LinearLayout root. inflate builds the layout and passes it to bind. bind resolves
 * iv_close, txt_ok, txt_tip and txt_uri in that order and reports the first missing one.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class ReaderCopyrightTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final TextView txtTip;

  /**
   * Only a plain TextView reference is held. Any link behaviour has to be set by the caller.
   */
  @NonNull
  public final TextView txtUri;

  private ReaderCopyrightTipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView txtOk, @NonNull TextView txtTip, @NonNull TextView txtUri) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.txtOk = txtOk;
    this.txtTip = txtTip;
    this.txtUri = txtUri;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderCopyrightTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderCopyrightTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view; the explicit addView below does, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.reader_copyright_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderCopyrightTipDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id, which is reported below.
    int id;
    // A failed lookup leaves id set to that view. If txt_tip is missing, iv_close and txt_ok have
    // already passed and txt_uri is never checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_uri;
      TextView txtUri = ViewBindings.findChildViewById(rootView, id);
      if (txtUri == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ReaderCopyrightTipDialogBinding((LinearLayout) rootView, ivClose, txtOk, txtTip,
          txtUri);
    }
    // The message appends the full resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
