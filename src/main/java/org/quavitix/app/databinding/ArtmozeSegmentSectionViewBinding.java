/*
 * Gives typed access to the content container, section title view and tv_change text of the
 * segment section layout. inflate places the layout's views directly inside the given parent, so
 * that parent becomes the root. bind then finds the three children under it by ID in a fixed order
 * and throws a NullPointerException naming the first missing one.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.quavitix.artmoze.cells.SegmentSectionTitleView;

public final class ArtmozeSegmentSectionViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final SegmentSectionTitleView sectionTitleView;

  @NonNull
  public final TextView tvChange;

  private ArtmozeSegmentSectionViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout contentContainer,
      @NonNull SegmentSectionTitleView sectionTitleView, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.sectionTitleView = sectionTitleView;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeSegmentSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent, so no separate root is returned for binding and parent is
    // bound instead.
    inflater.inflate(R.layout.artmoze_segment_section_view, parent);
    return ArtmozeSegmentSectionViewBinding.bind(parent);
  }

  @NonNull
  public static ArtmozeSegmentSectionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out to the shared error path below. If content_container is
    // absent, the later IDs are never looked up.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.section_title_view;
      SegmentSectionTitleView sectionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleView == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      return new ArtmozeSegmentSectionViewBinding(rootView, contentContainer, sectionTitleView,
          tvChange);
    }
    // id still holds the ID whose lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
