package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.dalsano.quavitix.artmoze.cells.ArtmozeHorionzontalDramasListDetailStyleCellView;

import org.quavitix.app.R;

/**
 * View binding for artmoze_node_horizontal_view_section_cell_detail.
 */
public final class ArtmozeNodeHorizontalViewSectionCellDetailBinding implements ViewBinding {
  @NonNull
  private final ArtmozeHorionzontalDramasListDetailStyleCellView rootView;

  @NonNull
  public final ArtmozeHorionzontalDramasListDetailStyleCellView containerView;

  private ArtmozeNodeHorizontalViewSectionCellDetailBinding(@NonNull ArtmozeHorionzontalDramasListDetailStyleCellView rootView, @NonNull ArtmozeHorionzontalDramasListDetailStyleCellView containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public ArtmozeHorionzontalDramasListDetailStyleCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeNodeHorizontalViewSectionCellDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeNodeHorizontalViewSectionCellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artmoze_node_horizontal_view_section_cell_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeNodeHorizontalViewSectionCellDetailBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      ArtmozeHorionzontalDramasListDetailStyleCellView containerView = (ArtmozeHorionzontalDramasListDetailStyleCellView) rootView;

      return new ArtmozeNodeHorizontalViewSectionCellDetailBinding((ArtmozeHorionzontalDramasListDetailStyleCellView) rootView, containerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
