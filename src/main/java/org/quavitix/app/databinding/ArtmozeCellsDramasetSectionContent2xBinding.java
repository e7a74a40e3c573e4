/*
 * Binds eight simple-style drama cell views found under one root view into final fields. bind
 * resolves them one at a time, from drama_cell1 to drama_cell8, and builds the object only when
 * all eight exist. Otherwise it reports the first absent id through an exception. inflate attaches
 * the layout's views to a caller-supplied parent and binds that parent, so later calls to getRoot
 * hand back the parent itself.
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

public final class ArtmozeCellsDramasetSectionContent2xBinding implements ViewBinding {
  /**
   * This is whatever view bind searched from. It may be a parent container that also holds views
   * outside this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Each cell field is non-null after construction, because bind only reaches the constructor once
   * every lookup has succeeded.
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

  private ArtmozeCellsDramasetSectionContent2xBinding(@NonNull View rootView,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell1,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell2,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell3,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell4,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell5,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell6,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell7,
      @NonNull ArtmozeDramaInfoSimpleCellView dramaCell8) {
    this.rootView = rootView;
    this.dramaCell1 = dramaCell1;
    this.dramaCell2 = dramaCell2;
    this.dramaCell3 = dramaCell3;
    this.dramaCell4 = dramaCell4;
    this.dramaCell5 = dramaCell5;
    this.dramaCell6 = dramaCell6;
    this.dramaCell7 = dramaCell7;
    this.dramaCell8 = dramaCell8;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeCellsDramasetSectionContent2xBinding bind(@NonNull View rootView) {
    // This variable outlives the labelled block so that, after a break, it still holds the id
    // whose lookup came back empty.
    int id;
    missingId: {
      id = R.id.drama_cell1;
      // No view with this id under rootView gives null here, not an exception.
      ArtmozeDramaInfoSimpleCellView dramaCell1 = ViewBindings.findChildViewById(rootView, id);
      // A failed check jumps past every later lookup and the return. If only drama_cell8 is
      // absent, the first seven are found, id ends at R.id.drama_cell8, and that is the id
      // reported.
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

      return new ArtmozeCellsDramasetSectionContent2xBinding(rootView, dramaCell1, dramaCell2,
          dramaCell3, dramaCell4, dramaCell5, dramaCell6, dramaCell7, dramaCell8);
    }
    // The resource name is the fully qualified "package:type/entry" string, so the log shows which
    // id was missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ArtmozeCellsDramasetSectionContent2xBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Calling inflate with a root and no attach flag adds the new views to parent. The views
    // therefore live inside parent, and bind must search from it.
    inflater.inflate(R.layout.artmoze_cells_dramaset_section_content_2x, parent);
    return bind(parent);
  }
}
