/*
 * Keeps typed references to the views of one inflated layout: eight mini-style drama cell views
 * and three Space views, all looked up under a single root. Instances come only from bind. bind
 * checks each id in a fixed order and either returns a binding with every field filled or throws
 * an error naming the first id it could not find. inflate adds the layout's views straight into
 * the given parent and then binds against that parent, so the parent becomes the binding's root.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.quavitix.artmoze.cells.ArtmozeDramaInfoStyle4MiniCellView;

public final class ArtmozeCellsDramasetSectionContent2x2Binding implements ViewBinding {
  /**
   * The view that every lookup in bind started from. For a binding made by inflate, this is the
   * parent that was passed in, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The eight cell fields come from ids drama_cell1 through drama_cell8, in that order. bind
   * throws before the private constructor runs if any of them is absent, so none is null once a
   * binding exists.
   */
  @NonNull
  public final ArtmozeDramaInfoStyle4MiniCellView dramaCell1;

  @NonNull
  public final ArtmozeDramaInfoStyle4MiniCellView dramaCell2;

  @NonNull
  public final ArtmozeDramaInfoStyle4MiniCellView dramaCell3;

  @NonNull
  public final ArtmozeDramaInfoStyle4MiniCellView dramaCell4;

  @NonNull
  public final ArtmozeDramaInfoStyle4MiniCellView dramaCell5;

  @NonNull
  public final ArtmozeDramaInfoStyle4MiniCellView dramaCell6;

  @NonNull
  public final ArtmozeDramaInfoStyle4MiniCellView dramaCell7;

  @NonNull
  public final ArtmozeDramaInfoStyle4MiniCellView dramaCell8;

  /**
   * These come from ids space_1 to space_3 and are looked up after all eight cells, so a missing
   * cell is reported ahead of a missing space.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  private ArtmozeCellsDramasetSectionContent2x2Binding(@NonNull View rootView,
      @NonNull ArtmozeDramaInfoStyle4MiniCellView dramaCell1,
      @NonNull ArtmozeDramaInfoStyle4MiniCellView dramaCell2,
      @NonNull ArtmozeDramaInfoStyle4MiniCellView dramaCell3,
      @NonNull ArtmozeDramaInfoStyle4MiniCellView dramaCell4,
      @NonNull ArtmozeDramaInfoStyle4MiniCellView dramaCell5,
      @NonNull ArtmozeDramaInfoStyle4MiniCellView dramaCell6,
      @NonNull ArtmozeDramaInfoStyle4MiniCellView dramaCell7,
      @NonNull ArtmozeDramaInfoStyle4MiniCellView dramaCell8, @NonNull Space space1,
      @NonNull Space space2, @NonNull Space space3) {
    this.rootView = rootView;
    this.dramaCell1 = dramaCell1;
    this.dramaCell2 = dramaCell2;
    this.dramaCell3 = dramaCell3;
    this.dramaCell4 = dramaCell4;
    this.dramaCell5 = dramaCell5;
    this.dramaCell6 = dramaCell6;
    this.dramaCell7 = dramaCell7;
    this.dramaCell8 = dramaCell8;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeCellsDramasetSectionContent2x2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When the labelled block is left early, it still
    // names the view that failed, and the message after the block depends on that.
    int id;
    missingId: {
      id = R.id.drama_cell1;
      // The lookup yields null rather than throwing when nothing under rootView carries this id,
      // which is why each step has its own check.
      ArtmozeDramaInfoStyle4MiniCellView dramaCell1 = ViewBindings.findChildViewById(rootView, id);
      // Breaking out skips the remaining lookups and the return. For example, if drama_cell1 and
      // drama_cell2 are found but drama_cell3 is not, id stays R.id.drama_cell3 and the error
      // names that view.
      if (dramaCell1 == null) {
        break missingId;
      }

      id = R.id.drama_cell2;
      ArtmozeDramaInfoStyle4MiniCellView dramaCell2 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell2 == null) {
        break missingId;
      }

      id = R.id.drama_cell3;
      ArtmozeDramaInfoStyle4MiniCellView dramaCell3 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell3 == null) {
        break missingId;
      }

      id = R.id.drama_cell4;
      ArtmozeDramaInfoStyle4MiniCellView dramaCell4 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell4 == null) {
        break missingId;
      }

      id = R.id.drama_cell5;
      ArtmozeDramaInfoStyle4MiniCellView dramaCell5 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell5 == null) {
        break missingId;
      }

      id = R.id.drama_cell6;
      ArtmozeDramaInfoStyle4MiniCellView dramaCell6 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell6 == null) {
        break missingId;
      }

      id = R.id.drama_cell7;
      ArtmozeDramaInfoStyle4MiniCellView dramaCell7 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell7 == null) {
        break missingId;
      }

      id = R.id.drama_cell8;
      ArtmozeDramaInfoStyle4MiniCellView dramaCell8 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell8 == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space_3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      return new ArtmozeCellsDramasetSectionContent2x2Binding(rootView, dramaCell1, dramaCell2,
          dramaCell3, dramaCell4, dramaCell5, dramaCell6, dramaCell7, dramaCell8, space1, space2,
          space3);
    }
    // getResourceName returns the full "package:type/entry" form, so the message reads like
    // "Missing required view with ID: <package>:id/drama_cell3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ArtmozeCellsDramasetSectionContent2x2Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no third argument, LayoutInflater attaches the inflated views to
    // parent. That is why the lookup below searches parent and ignores the view that inflate
    // returns.
    inflater.inflate(R.layout.artmoze_cells_dramaset_section_content_2x_2, parent);
    return bind(parent);
  }
}
