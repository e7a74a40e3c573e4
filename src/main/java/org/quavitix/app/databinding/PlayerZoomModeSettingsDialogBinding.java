/*
 * Binds the zoom-mode settings dialog: an inner dialog container, a close icon and three
 * PlayerZoomModeCells views. inflate builds the layout and passes it to bind. bind resolves the
 * five children in the order dialog_root, iv_close, pz_0, pz_1, pz_2. A missing child ends the
 * search with a NullPointerException naming its id; otherwise one binding holds all of them.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.player.widget.PlayerZoomModeCells;

public final class PlayerZoomModeSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found as a child by its own id, so unlike the root it is a separate view inside the layout.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final ImageView ivClose;

  /**
   * pz0, pz1 and pz2 map to pz_0, pz_1 and pz_2 in that order. The returned value is typed by the
   * assignment, so a view with that id of another class fails with ClassCastException.
   */
  @NonNull
  public final PlayerZoomModeCells pz0;

  @NonNull
  public final PlayerZoomModeCells pz1;

  @NonNull
  public final PlayerZoomModeCells pz2;

  private PlayerZoomModeSettingsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogRoot, @NonNull ImageView ivClose, @NonNull PlayerZoomModeCells pz0,
      @NonNull PlayerZoomModeCells pz1, @NonNull PlayerZoomModeCells pz2) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.ivClose = ivClose;
    this.pz0 = pz0;
    this.pz1 = pz1;
    this.pz2 = pz2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerZoomModeSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerZoomModeSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflation, rather than through inflate, keeps one route into bind. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.player_zoom_mode_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerZoomModeSettingsDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id, which is reported below.
    int id;
    // id is overwritten before each lookup. For example, if pz_1 is missing, the three earlier
    // lookups succeed, id holds R.id.pz_1, and pz_2 is never checked.
    missingId: {
      id = R.id.dialog_root;
      LinearLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pz_0;
      PlayerZoomModeCells pz0 = ViewBindings.findChildViewById(rootView, id);
      if (pz0 == null) {
        break missingId;
      }

      id = R.id.pz_1;
      PlayerZoomModeCells pz1 = ViewBindings.findChildViewById(rootView, id);
      if (pz1 == null) {
        break missingId;
      }

      id = R.id.pz_2;
      PlayerZoomModeCells pz2 = ViewBindings.findChildViewById(rootView, id);
      if (pz2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new PlayerZoomModeSettingsDialogBinding((LinearLayout) rootView, dialogRoot, ivClose,
          pz0, pz1, pz2);
    }
    // Runs only after a break, with id naming the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
