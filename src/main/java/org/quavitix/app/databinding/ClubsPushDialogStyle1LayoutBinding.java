/*
 * Binds the clubs_push_dialog_style1_layout tree, a LinearLayout root holding two ImageViews,
 * iv_close and iv_cover. inflate creates the tree, optionally adds it to a parent, and passes it
 * to bind. bind fetches the two images in that order and keeps the root as vDialogRoot.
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

public final class ClubsPushDialogStyle1LayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivClose;

  @NonNull public final ImageView ivCover;

  @NonNull public final LinearLayout vDialogRoot;

  private ClubsPushDialogStyle1LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivCover, @NonNull LinearLayout vDialogRoot) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.vDialogRoot = vDialogRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubsPushDialogStyle1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubsPushDialogStyle1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clubs_push_dialog_style1_layout, parent, false);
    // The root is added here rather than in the inflater call, which still uses parent for layout
    // params. A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubsPushDialogStyle1LayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be named.
    int id;
    // A null lookup breaks with id unchanged, so the message names whichever of iv_close or
    // iv_cover was missing first.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // vDialogRoot is the root itself; the cast fails with ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout vDialogRoot = (LinearLayout) rootView;

      return new ClubsPushDialogStyle1LayoutBinding((LinearLayout) rootView, ivClose, ivCover,
          vDialogRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
