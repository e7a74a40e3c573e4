package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.dalsano.quavitix.artmoze.cells.ArtmozeTagsTabListCellView;

import org.quavitix.app.R;

/**
 * View binding for artmoze_node_tags_tab_list.
 */
public final class ArtmozeNodeTagsTabListBinding implements ViewBinding {
  @NonNull
  private final ArtmozeTagsTabListCellView rootView;

  @NonNull
  public final ArtmozeTagsTabListCellView tagsView;

  private ArtmozeNodeTagsTabListBinding(@NonNull ArtmozeTagsTabListCellView rootView, @NonNull ArtmozeTagsTabListCellView tagsView) {
    this.rootView = rootView;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public ArtmozeTagsTabListCellView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeNodeTagsTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeNodeTagsTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artmoze_node_tags_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeNodeTagsTabListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      ArtmozeTagsTabListCellView tagsView = (ArtmozeTagsTabListCellView) rootView;

      return new ArtmozeNodeTagsTabListBinding((ArtmozeTagsTabListCellView) rootView, tagsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
