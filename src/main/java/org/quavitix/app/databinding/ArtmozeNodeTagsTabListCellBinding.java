/*
 * Gives typed access to the tag_content and tags_list views of the tags tab list cell layout. The
 * layout's views are inflated straight into a parent the caller supplies, and that parent then
 * serves as the root handed to bind. bind looks up each child by ID and throws a
 * NullPointerException naming the first one it cannot find.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.HorizontalRecyclerView;

public final class ArtmozeNodeTagsTabListCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView tagContent;

  @NonNull
  public final HorizontalRecyclerView tagsList;

  private ArtmozeNodeTagsTabListCellBinding(@NonNull View rootView,
      @NonNull RecyclerView tagContent, @NonNull HorizontalRecyclerView tagsList) {
    this.rootView = rootView;
    this.tagContent = tagContent;
    this.tagsList = tagsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeNodeTagsTabListCellBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The labelled block gives every failed lookup one shared exit. Lookups run in order, so a
    // layout missing both views reports tag_content, never tags_list.
    missingId: {
      id = R.id.tag_content;
      RecyclerView tagContent = ViewBindings.findChildViewById(rootView, id);
      if (tagContent == null) {
        break missingId;
      }

      id = R.id.tags_list;
      HorizontalRecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      return new ArtmozeNodeTagsTabListCellBinding(rootView, tagContent, tagsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ArtmozeNodeTagsTabListCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind receives parent
    // rather than a returned root.
    inflater.inflate(R.layout.artmoze_node_tags_tab_list_cell, parent);
    return ArtmozeNodeTagsTabListCellBinding.bind(parent);
  }
}
