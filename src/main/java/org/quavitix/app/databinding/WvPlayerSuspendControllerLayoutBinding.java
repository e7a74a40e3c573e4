/*
 * Binds the views of a suspend controller layout whose contents are inflated into a parent
 * supplied by the caller, so that parent serves as the binding's root. inflate requires the
 * parent, adds the layout's views to it and then binds the parent itself. bind resolves all six
 * children by id and throws, naming the first missing one, before any binding is built.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.CircleImageView;

public final class WvPlayerSuspendControllerLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class, because the root is whatever parent the views
   * were added to and bind applies no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView civSuspendControllerCover;

  @NonNull
  public final CircleImageView civSuspendControllerMask;

  @NonNull
  public final ImageView ivSuspendController;

  @NonNull
  public final ImageView ivSuspendControllerClose;

  @NonNull
  public final RelativeLayout rlSuspendControllerCover;

  @NonNull
  public final View vSuspendLine;

  private WvPlayerSuspendControllerLayoutBinding(@NonNull View rootView,
      @NonNull CircleImageView civSuspendControllerCover,
      @NonNull CircleImageView civSuspendControllerMask,
      @NonNull ImageView ivSuspendController, @NonNull ImageView ivSuspendControllerClose,
      @NonNull RelativeLayout rlSuspendControllerCover, @NonNull View vSuspendLine) {
    this.rootView = rootView;
    this.civSuspendControllerCover = civSuspendControllerCover;
    this.civSuspendControllerMask = civSuspendControllerMask;
    this.ivSuspendController = ivSuspendController;
    this.ivSuspendControllerClose = ivSuspendControllerClose;
    this.rlSuspendControllerCover = rlSuspendControllerCover;
    this.vSuspendLine = vSuspendLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, since the layout's views must be added into an existing
   * container.
   */
  @NonNull
  public static WvPlayerSuspendControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message "parent", despite the
    // @NonNull annotation, which is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the views to it, so its return
    // value, the parent itself, is not needed.
    inflater.inflate(R.layout.wv_player_suspend_controller_layout, parent);
    // Binding the parent works because the inflated views are now its descendants, where the child
    // lookups in bind will find them.
    return bind(parent);
  }

  @NonNull
  public static WvPlayerSuspendControllerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.civ_suspend_controller_cover;
      CircleImageView civSuspendControllerCover = ViewBindings.findChildViewById(rootView, id);
      if (civSuspendControllerCover == null) {
        break missingId;
      }

      id = R.id.civ_suspend_controller_mask;
      CircleImageView civSuspendControllerMask = ViewBindings.findChildViewById(rootView, id);
      if (civSuspendControllerMask == null) {
        break missingId;
      }

      id = R.id.iv_suspend_controller;
      ImageView ivSuspendController = ViewBindings.findChildViewById(rootView, id);
      if (ivSuspendController == null) {
        break missingId;
      }

      id = R.id.iv_suspend_controller_close;
      ImageView ivSuspendControllerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSuspendControllerClose == null) {
        break missingId;
      }

      id = R.id.rl_suspend_controller_cover;
      RelativeLayout rlSuspendControllerCover = ViewBindings.findChildViewById(rootView, id);
      if (rlSuspendControllerCover == null) {
        break missingId;
      }

      id = R.id.v_suspend_line;
      View vSuspendLine = ViewBindings.findChildViewById(rootView, id);
      if (vSuspendLine == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View that contains all six children is accepted and
      // stored as the root.
      return new WvPlayerSuspendControllerLayoutBinding(rootView, civSuspendControllerCover,
          civSuspendControllerMask, ivSuspendController, ivSuspendControllerClose,
          rlSuspendControllerCover, vSuspendLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
