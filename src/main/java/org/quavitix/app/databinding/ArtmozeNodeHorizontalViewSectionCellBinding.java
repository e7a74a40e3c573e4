/*
 * Inflates or wraps the artmoze_node_horizontal_view_section_cell layout and exposes its root, an
 * ArtmozeHorionzontalCellView, through a ViewBinding; both inflate overloads end in bind, which
 * performs the only cast.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.quavitix.artmoze.cells.ArtmozeHorionzontalCellView;

public final class ArtmozeNodeHorizontalViewSectionCellBinding implements ViewBinding {
  @NonNull
  private final ArtmozeHorionzontalCellView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one root view for both
   * constructor arguments.
   */
  @NonNull
  public final ArtmozeHorionzontalCellView containerView;

  private ArtmozeNodeHorizontalViewSectionCellBinding(@NonNull ArtmozeHorionzontalCellView rootView,
      @NonNull ArtmozeHorionzontalCellView containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public ArtmozeHorionzontalCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeNodeHorizontalViewSectionCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeNodeHorizontalViewSectionCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached here, so the inflater returns the new root itself rather than the
    // parent; a true attachToParent with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.artmoze_node_horizontal_view_section_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeNodeHorizontalViewSectionCellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be an ArtmozeHorionzontalCellView; any other view type raises
    // ClassCastException.
    ArtmozeHorionzontalCellView containerView = (ArtmozeHorionzontalCellView) rootView;

    return new ArtmozeNodeHorizontalViewSectionCellBinding((ArtmozeHorionzontalCellView) rootView,
        containerView);
  }
}
