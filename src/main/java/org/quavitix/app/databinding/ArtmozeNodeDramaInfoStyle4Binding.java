/*
 * Binds the fourth drama info node layout, whose root is the style 4 cell view; dramaView is that
 * same root, so bind only null-checks and casts it.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.quavitix.artmoze.cells.ArtmozeDramaInfoStyle4CellView;

public final class ArtmozeNodeDramaInfoStyle4Binding implements ViewBinding {
  @NonNull
  private final ArtmozeDramaInfoStyle4CellView rootView;

  @NonNull
  public final ArtmozeDramaInfoStyle4CellView dramaView;

  private ArtmozeNodeDramaInfoStyle4Binding(@NonNull ArtmozeDramaInfoStyle4CellView rootView,
      @NonNull ArtmozeDramaInfoStyle4CellView dramaView) {
    this.rootView = rootView;
    this.dramaView = dramaView;
  }

  @Override
  @NonNull
  public ArtmozeDramaInfoStyle4CellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeNodeDramaInfoStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, returning a view the caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeNodeDramaInfoStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the view joins it through addView when attachToParent is
    // true, which fails if parent is null.
    View root = inflater.inflate(R.layout.artmoze_node_drama_info_style_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeNodeDramaInfoStyle4Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ArtmozeDramaInfoStyle4CellView makes this cast throw
    // ClassCastException.
    ArtmozeDramaInfoStyle4CellView dramaView = (ArtmozeDramaInfoStyle4CellView) rootView;

    return new ArtmozeNodeDramaInfoStyle4Binding((ArtmozeDramaInfoStyle4CellView) rootView, dramaView);
  }
}
