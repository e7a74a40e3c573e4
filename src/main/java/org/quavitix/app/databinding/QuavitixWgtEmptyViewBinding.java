/*
 * Binds the quavitix_wgt_empty_view layout, which has no root of its own. inflate adds its views
 * into a required parent and then binds that parent. bind looks up a button text view, a
 * CircleImageView icon and a tip text view by ID, and keeps the view it is given as the root
 * without casting it.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.CircleImageView;

/**
 * Binding for R.layout.quavitix_wgt_empty_view, whose contents are merged into a caller-supplied
 * parent, so the root is that parent rather than a view of its own.
 */
public final class QuavitixWgtEmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView emptyViewBtn;

  @NonNull
  public final CircleImageView emptyViewIcon;

  @NonNull
  public final TextView emptyViewTip;

  private QuavitixWgtEmptyViewBinding(@NonNull View rootView, @NonNull TextView emptyViewBtn,
      @NonNull CircleImageView emptyViewIcon, @NonNull TextView emptyViewTip) {
    this.rootView = rootView;
    this.emptyViewBtn = emptyViewBtn;
    this.emptyViewIcon = emptyViewIcon;
    this.emptyViewTip = emptyViewTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixWgtEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views go straight into it; there is no
    // one-argument overload here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument LayoutInflater.inflate attaches the inflated views to
    // parent, so its return value is not needed.
    inflater.inflate(R.layout.quavitix_wgt_empty_view, parent);
    // The caller's container becomes the binding root, and getRoot returns it.
    return bind(parent);
  }

  @NonNull
  public static QuavitixWgtEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view_btn;
      TextView emptyViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewBtn == null) {
        break missingId;
      }

      id = R.id.empty_view_icon;
      CircleImageView emptyViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewIcon == null) {
        break missingId;
      }

      id = R.id.empty_view_tip;
      TextView emptyViewTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTip == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new QuavitixWgtEmptyViewBinding(rootView, emptyViewBtn, emptyViewIcon, emptyViewTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
