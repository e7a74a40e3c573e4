/*
 * Binds one zoom-mode cell layout: an icon and a text label inside a LinearLayout that is also the
 * root. inflate creates the views and hands them to bind. bind checks the two children in order,
 * reports the first missing id, and otherwise builds the binding.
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

public final class PlayerZoomModeCellsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout llPlayerMode;

  @NonNull
  public final TextView txtLabel;

  private PlayerZoomModeCellsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llPlayerMode, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llPlayerMode = llPlayerMode;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerZoomModeCellsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment. The caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerZoomModeCellsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand only when asked. Passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.player_zoom_mode_cells, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerZoomModeCellsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id, which is reported below.
    int id;
    // If both children are missing, only iv_icon is reported, because its check runs first and
    // breaks out.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since the child search does not match the
      // root's own id. This cast runs after the icon check, so a missing icon is reported before a
      // wrong root type.
      LinearLayout llPlayerMode = (LinearLayout) rootView;

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      return new PlayerZoomModeCellsBinding((LinearLayout) rootView, ivIcon, llPlayerMode,
          txtLabel);
    }
    // The message carries the full resource name of whichever id was last stored before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
