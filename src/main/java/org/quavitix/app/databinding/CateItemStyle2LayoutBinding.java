/*
 * Binds a category item layout whose ConstraintLayout root holds a cover image, a bevel label and
 * a name text. inflate creates the tree and passes it to bind. bind casts the root first, then
 * looks up each child by id and stops at the first one that is absent, throwing a
 * NullPointerException that names it.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.view.BevelLabelView;

public final class CateItemStyle2LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView; both fields refer to the layout's root.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final BevelLabelView label;

  @NonNull
  public final TextView txtName;

  private CateItemStyle2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flRoot, @NonNull ImageView ivCover, @NonNull BevelLabelView label,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivCover = ivCover;
    this.label = label;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CateItemStyle2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CateItemStyle2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cate_item_style2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CateItemStyle2LayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when children are also missing.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      // Lookups run cover, label, name. With cover and name both absent, only iv_cover is named in
      // the error.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.label;
      BevelLabelView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new CateItemStyle2LayoutBinding((ConstraintLayout) rootView, flRoot, ivCover, label,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
