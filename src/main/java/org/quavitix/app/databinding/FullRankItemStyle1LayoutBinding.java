/*
 * Exposes the views of one full_rank_item_style1_layout item: two images, a bevel label and a name
 * text inside a constraint-layout root. inflate creates an item tree, optionally attached to a
 * parent, and bind checks that each child exists before wrapping them. flRoot is the root itself,
 * so only four IDs are searched, in the order img1, img2, label, txt_name.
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

public final class FullRankItemStyle1LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView classificationContentItemImg1;

  @NonNull
  public final ImageView classificationContentItemImg2;

  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final BevelLabelView label;

  @NonNull
  public final TextView txtName;

  private FullRankItemStyle1LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView classificationContentItemImg1,
      @NonNull ImageView classificationContentItemImg2, @NonNull ConstraintLayout flRoot,
      @NonNull BevelLabelView label, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.classificationContentItemImg1 = classificationContentItemImg1;
    this.classificationContentItemImg2 = classificationContentItemImg2;
    this.flRoot = flRoot;
    this.label = label;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullRankItemStyle1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullRankItemStyle1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the parent supply layout params while the returned
    // view stays the item root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.full_rank_item_style1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullRankItemStyle1LayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.classification_content_item_img1;
      ImageView classificationContentItemImg1 = ViewBindings.findChildViewById(rootView, id);
      if (classificationContentItemImg1 == null) {
        break missingId;
      }

      // Reached only when img1 exists; with both images missing, id still holds img1 at the break
      // and the second image is never searched.
      id = R.id.classification_content_item_img2;
      ImageView classificationContentItemImg2 = ViewBindings.findChildViewById(rootView, id);
      if (classificationContentItemImg2 == null) {
        break missingId;
      }

      // The cast sits between lookups but assigns no ID, so id keeps img2 until the label lookup;
      // a wrong root type throws ClassCastException instead of the missing-view error.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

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

      return new FullRankItemStyle1LayoutBinding((ConstraintLayout) rootView,
          classificationContentItemImg1, classificationContentItemImg2, flRoot, label, txtName);
    }
    // Example: if only txt_name is absent, the three earlier lookups succeed, id is R.id.txt_name
    // at the break, and the message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
