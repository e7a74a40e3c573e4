/*
 * Wraps the segment dramas section cell layout, whose top-level view is an
 * ArtmozeSegmentSectionCellView. Both inflate overloads create the layout detached, add it to the
 * parent only when asked and hand the root to bind. bind casts the root once and stores it as both
 * rootView and cellView.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.quavitix.artmoze.cells.ArtmozeSegmentSectionCellView;

public final class ArtmozeSegmentDramasSectionCellViewBinding implements ViewBinding {
  @NonNull
  private final ArtmozeSegmentSectionCellView rootView;

  @NonNull
  public final ArtmozeSegmentSectionCellView cellView;

  private ArtmozeSegmentDramasSectionCellViewBinding(
      @NonNull ArtmozeSegmentSectionCellView rootView,
      @NonNull ArtmozeSegmentSectionCellView cellView) {
    this.rootView = rootView;
    this.cellView = cellView;
  }

  @Override
  @NonNull
  public ArtmozeSegmentSectionCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeSegmentDramasSectionCellViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeSegmentDramasSectionCellViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to supply layout params; attaching happens below, so bind always gets
    // the new root.
    View root = inflater.inflate(R.layout.artmoze_segment_dramas_section_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeSegmentDramasSectionCellViewBinding bind(@NonNull View rootView) {
    // Rejects null explicitly because the @NonNull annotation is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    ArtmozeSegmentSectionCellView cellView = (ArtmozeSegmentSectionCellView) rootView;

    return new ArtmozeSegmentDramasSectionCellViewBinding(
        (ArtmozeSegmentSectionCellView) rootView, cellView);
  }
}
