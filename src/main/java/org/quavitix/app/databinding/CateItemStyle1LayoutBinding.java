/*
 * Gives typed access to a category item layout whose ConstraintLayout root holds two images, a
 * bevel label and a name text. inflate builds the view tree and hands it to bind. bind finds each
 * child by id in a fixed order and fails on the first one that is absent. The root is exposed
 * twice, through getRoot and through flRoot.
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

public final class CateItemStyle1LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView classificationContentItemImg1;

  @NonNull
  public final ImageView classificationContentItemImg2;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final BevelLabelView label;

  @NonNull
  public final TextView txtName;

  private CateItemStyle1LayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static CateItemStyle1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CateItemStyle1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand when asked; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cate_item_style1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CateItemStyle1LayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Leaving this block through a break keeps id set to the lookup that failed. For example, if
    // img1 is found but img2 is not, id equals R.id.classification_content_item_img2, and the
    // message below names that resource.
    missingId: {
      id = R.id.classification_content_item_img1;
      ImageView classificationContentItemImg1 = ViewBindings.findChildViewById(rootView, id);
      if (classificationContentItemImg1 == null) {
        break missingId;
      }

      id = R.id.classification_content_item_img2;
      ImageView classificationContentItemImg2 = ViewBindings.findChildViewById(rootView, id);
      if (classificationContentItemImg2 == null) {
        break missingId;
      }

      // The root cast comes after the two image lookups, so a missing image is reported before a
      // root that is not a ConstraintLayout throws ClassCastException.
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

      return new CateItemStyle1LayoutBinding((ConstraintLayout) rootView,
          classificationContentItemImg1, classificationContentItemImg2, flRoot, label, txtName);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
