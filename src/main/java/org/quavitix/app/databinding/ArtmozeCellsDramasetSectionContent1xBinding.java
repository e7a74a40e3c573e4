/*
 * Binds the 1x section content layout, whose root view is a LinearLayout that also serves as its
 * only bound view. Inflation creates a new view and only optionally adds it to a parent, and bind
 * needs no lookups.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;

public final class ArtmozeCellsDramasetSectionContent1xBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  private ArtmozeCellsDramasetSectionContent1xBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    // Refers to the same object as rootView, because the layout's container is its root.
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeCellsDramasetSectionContent1xBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, giving a detached view with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeCellsDramasetSectionContent1xBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the layout's own root is returned; a non-null parent
    // still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.artmoze_cells_dramaset_section_content_1x, parent, false);
    if (attachToParent) {
      // Adding the view here needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeCellsDramasetSectionContent1xBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to LinearLayout, so a root view of any other type throws ClassCastException
    // here.
    LinearLayout llContainer = (LinearLayout) rootView;

    return new ArtmozeCellsDramasetSectionContent1xBinding((LinearLayout) rootView, llContainer);
  }
}
