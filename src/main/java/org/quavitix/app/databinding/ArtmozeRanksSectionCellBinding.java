/*
 * Wraps the ranks section cell layout, whose top-level view is itself an ArtmozeRanksGridCellView.
 * bind does no child lookups: it casts the root once and stores that same object as both the root
 * and rankContentRecylerview. The two fields therefore always refer to one view.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.quavitix.artmoze.cells.ArtmozeRanksGridCellView;

public final class ArtmozeRanksSectionCellBinding implements ViewBinding {
  @NonNull
  private final ArtmozeRanksGridCellView rootView;

  @NonNull
  public final ArtmozeRanksGridCellView rankContentRecylerview;

  private ArtmozeRanksSectionCellBinding(@NonNull ArtmozeRanksGridCellView rootView,
      @NonNull ArtmozeRanksGridCellView rankContentRecylerview) {
    this.rootView = rootView;
    this.rankContentRecylerview = rankContentRecylerview;
  }

  @Override
  @NonNull
  public ArtmozeRanksGridCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeRanksSectionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeRanksSectionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artmoze_ranks_section_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeRanksSectionCellBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with an exception
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ArtmozeRanksGridCellView.
    ArtmozeRanksGridCellView rankContentRecylerview = (ArtmozeRanksGridCellView) rootView;

    return new ArtmozeRanksSectionCellBinding((ArtmozeRanksGridCellView) rootView,
        rankContentRecylerview);
  }
}
