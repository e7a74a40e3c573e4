/*
 * Binds the quavitix_unknown_shelf_item_layout layout. bind uses the ConstraintLayout root as both
 * rootView and itemView and looks up one ImageView child by ID. Both inflate overloads end in
 * bind.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * Binding for R.layout.quavitix_unknown_shelf_item_layout; itemView and rootView refer to the same
 * ConstraintLayout.
 */
public final class QuavitixUnknownShelfItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemView;

  /**
   * Found by ID under the root. bind fails with a NullPointerException naming wgt_cover_view when
   * it is absent.
   */
  @NonNull
  public final ImageView wgtCoverView;

  private QuavitixUnknownShelfItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView, @NonNull ImageView wgtCoverView) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.wgtCoverView = wgtCoverView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixUnknownShelfItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixUnknownShelfItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_unknown_shelf_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixUnknownShelfItemLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root of another type throws ClassCastException
    // before any child lookup.
    ConstraintLayout itemView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.wgt_cover_view;
      ImageView wgtCoverView = ViewBindings.findChildViewById(rootView, id);
      if (wgtCoverView == null) {
        break missingId;
      }

      // The root is cast again for rootView, so both fields hold the same object.
      return new QuavitixUnknownShelfItemLayoutBinding((ConstraintLayout) rootView, itemView,
          wgtCoverView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
