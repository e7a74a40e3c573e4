package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.dalsano.quavitix.artmoze.cells.ArtmozeHorionzontalDramasListLargeStyleCellView;

import org.quavitix.app.R;

/**
 * View binding for artmoze_node_horizontal_view_section_cell_large.
 */
public final class ArtmozeNodeHorizontalViewSectionCellLargeBinding implements ViewBinding {
  @NonNull
  private final ArtmozeHorionzontalDramasListLargeStyleCellView rootView;

  @NonNull
  public final ArtmozeHorionzontalDramasListLargeStyleCellView containerView;

  private ArtmozeNodeHorizontalViewSectionCellLargeBinding(@NonNull ArtmozeHorionzontalDramasListLargeStyleCellView rootView, @NonNull ArtmozeHorionzontalDramasListLargeStyleCellView containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public ArtmozeHorionzontalDramasListLargeStyleCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeNodeHorizontalViewSectionCellLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeNodeHorizontalViewSectionCellLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artmoze_node_horizontal_view_section_cell_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeNodeHorizontalViewSectionCellLargeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      ArtmozeHorionzontalDramasListLargeStyleCellView containerView = (ArtmozeHorionzontalDramasListLargeStyleCellView) rootView;

      return new ArtmozeNodeHorizontalViewSectionCellLargeBinding((ArtmozeHorionzontalDramasListLargeStyleCellView) rootView, containerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
