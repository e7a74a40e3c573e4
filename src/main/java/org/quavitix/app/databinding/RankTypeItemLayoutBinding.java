/*
 * Binds a ranking-type item whose FrameLayout root holds a BevelLabelView label and a name text.
 * inflate creates the item and passes it to bind. bind takes the root as flRoot, then looks up the
 * two children in order and fails on the first missing one.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.view.BevelLabelView;

public final class RankTypeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as getRoot, exposed under its own field name.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final BevelLabelView label;

  @NonNull
  public final TextView txtName;

  private RankTypeItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull BevelLabelView label, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.label = label;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent. The caller is responsible for adding the item to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens below, and only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.rank_type_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankTypeItemLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Runs before any id is stored, so a root that is not a FrameLayout fails with
      // ClassCastException before any child is checked. The root is cast because the child search
      // skips the root's own id.
      FrameLayout flRoot = (FrameLayout) rootView;

      // If label is missing, the break leaves id as R.id.label and txt_name is never searched.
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

      return new RankTypeItemLayoutBinding((FrameLayout) rootView, flRoot, label, txtName);
    }
    // The reported name is the full package:type/entry resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
