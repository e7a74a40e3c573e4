/*
 * Gathers nine simple-style drama cell views under one root into final fields. bind looks up
 * drama_cell1 through drama_cell9 in sequence and builds the binding only when all nine are
 * present. Otherwise it throws an exception carrying the resource name of the first one missing.
 * inflate places the layout's views in a given parent and binds from that parent, which then
 * serves as the root.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.quavitix.artmoze.cells.ArtmozeDramaInfoSimpleCellView;

public final class ArtmozeCellsDramasetSectionContent3xBinding implements ViewBinding {
  /**
   * This is the search root handed to bind. When the binding was made by inflate, it is the parent
   * container, which may hold other children too.
   */
  @NonNull
  private final View rootView;

  /**
   * The nine cell fields map in order to ids drama_cell1 to drama_cell9. None can be null, because
   * a failed lookup stops bind before the constructor is called.
   */
  @NonNull
  public final ArtmozeDramaInfoSimpleCellView dramaCell1;

  @NonNull
  public final ArtmozeDramaInfoSimpleCellView dramaCell2;

  @NonNull
  public final ArtmozeDramaInfoSimpleCellView dramaCell3;

  @NonNull
  public final ArtmozeDramaInfoSimpleCellView dramaCell4;

  @NonNull
  public final ArtmozeDramaInfoSimpleCellView dramaCell5;

  @NonNull
  public final ArtmozeDramaInfoSimpleCellView dramaCell6;

  @NonNull
  public final ArtmozeDramaInfoSimpleCellView dramaCell7;

  @NonNull
  public final ArtmozeDramaInfoSimpleCellView dramaCell8;

  @NonNull
  public final ArtmozeDramaInfoSimpleCellView dramaCell9;

  private ArtmozeCellsDramasetSectionContent3xBinding(@NonNull View rootView,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell1,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell2,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell3,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell4,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell5,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell6,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell7,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell8,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell9) {
    this.rootView = rootView;
    this.dramaCell1 = dramaCell1;
    this.dramaCell2 = dramaCell2;
    this.dramaCell3 = dramaCell3;
    this.dramaCell4 = dramaCell4;
    this.dramaCell5 = dramaCell5;
    this.dramaCell6 = dramaCell6;
    this.dramaCell7 = dramaCell7;
    this.dramaCell8 = dramaCell8;
    this.dramaCell9 = dramaCell9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeCellsDramasetSectionContent3xBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, once a check breaks out, the code below can
    // still read which lookup failed.
    int id;
    missingId: {
      id = R.id.drama_cell1;
      // Any view under rootView with this id is returned, and null means none was found, so the
      // check that follows is the only guard.
      ArtmozeDramaInfoSimpleCellView dramaCell1 = ViewBindings.findChildViewById(rootView, id);
      // Leaving the block here means later ids are never looked up, so only the first gap is
      // reported. For example, with drama_cell5 and drama_cell9 both absent, the error names
      // drama_cell5 alone.
      if (dramaCell1 == null) {
        break missingId;
      }

      id = R.id.drama_cell2;
      ArtmozeDramaInfoSimpleCellView dramaCell2 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell2 == null) {
        break missingId;
      }

      id = R.id.drama_cell3;
      ArtmozeDramaInfoSimpleCellView dramaCell3 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell3 == null) {
        break missingId;
      }

      id = R.id.drama_cell4;
      ArtmozeDramaInfoSimpleCellView dramaCell4 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell4 == null) {
        break missingId;
      }

      id = R.id.drama_cell5;
      ArtmozeDramaInfoSimpleCellView dramaCell5 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell5 == null) {
        break missingId;
      }

      id = R.id.drama_cell6;
      ArtmozeDramaInfoSimpleCellView dramaCell6 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell6 == null) {
        break missingId;
      }

      id = R.id.drama_cell7;
      ArtmozeDramaInfoSimpleCellView dramaCell7 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell7 == null) {
        break missingId;
      }

      id = R.id.drama_cell8;
      ArtmozeDramaInfoSimpleCellView dramaCell8 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell8 == null) {
        break missingId;
      }

      id = R.id.drama_cell9;
      ArtmozeDramaInfoSimpleCellView dramaCell9 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell9 == null) {
        break missingId;
      }

      return new ArtmozeCellsDramasetSectionContent3xBinding(rootView, dramaCell1, dramaCell2,
          dramaCell3, dramaCell4, dramaCell5, dramaCell6, dramaCell7, dramaCell8, dramaCell9);
    }
    // getResourceName expands the integer id into its "package:type/entry" name, which makes the
    // message point at a specific layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ArtmozeCellsDramasetSectionContent3xBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the inflated views to parent instead of returning a detached
    // tree. That is why the next line binds from parent.
    inflater.inflate(R.layout.artmoze_cells_dramaset_section_content_3x, parent);
    return bind(parent);
  }
}
