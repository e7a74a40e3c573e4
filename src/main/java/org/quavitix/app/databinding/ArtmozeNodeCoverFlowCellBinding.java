/*
 * Binds the cover flow cell node layout, whose root is the cell view itself, so getRoot and
 * coverflowView return the same object.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.quavitix.artmoze.cells.ArtmozeCoverFlowCellView;

public final class ArtmozeNodeCoverFlowCellBinding implements ViewBinding {
  @NonNull
  private final ArtmozeCoverFlowCellView rootView;

  @NonNull
  public final ArtmozeCoverFlowCellView coverflowView;

  private ArtmozeNodeCoverFlowCellBinding(@NonNull ArtmozeCoverFlowCellView rootView,
      @NonNull ArtmozeCoverFlowCellView coverflowView) {
    this.rootView = rootView;
    this.coverflowView = coverflowView;
  }

  @Override
  @NonNull
  public ArtmozeCoverFlowCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeNodeCoverFlowCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached cell with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeNodeCoverFlowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; it gains the child solely through
    // addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.artmoze_node_cover_flow_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeNodeCoverFlowCellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than an ArtmozeCoverFlowCellView passes the null check above but throws
    // ClassCastException at this cast.
    ArtmozeCoverFlowCellView coverflowView = (ArtmozeCoverFlowCellView) rootView;

    return new ArtmozeNodeCoverFlowCellBinding((ArtmozeCoverFlowCellView) rootView, coverflowView);
  }
}
