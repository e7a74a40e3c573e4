/*
 * Binds the first drama info node layout, whose root is the style 1 cell view; dramaView and the
 * root are the same object, so there is no child lookup and no missing-view error.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.quavitix.artmoze.cells.ArtmozeDramaInfoStyle1CellView;

public final class ArtmozeNodeDramaInfoStyle1Binding implements ViewBinding {
  @NonNull
  private final ArtmozeDramaInfoStyle1CellView rootView;

  @NonNull
  public final ArtmozeDramaInfoStyle1CellView dramaView;

  private ArtmozeNodeDramaInfoStyle1Binding(@NonNull ArtmozeDramaInfoStyle1CellView rootView,
      @NonNull ArtmozeDramaInfoStyle1CellView dramaView) {
    this.rootView = rootView;
    this.dramaView = dramaView;
  }

  @Override
  @NonNull
  public ArtmozeDramaInfoStyle1CellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeNodeDramaInfoStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeNodeDramaInfoStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the caller choose whether to add the view; when
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.artmoze_node_drama_info_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeNodeDramaInfoStyle1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view class, since bind checks only for
    // null.
    ArtmozeDramaInfoStyle1CellView dramaView = (ArtmozeDramaInfoStyle1CellView) rootView;

    return new ArtmozeNodeDramaInfoStyle1Binding((ArtmozeDramaInfoStyle1CellView) rootView, dramaView);
  }
}
