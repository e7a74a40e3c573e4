/*
 * Binds the 2x1 dramaset section content layout: eight mini drama-info cells and three Space
 * views, all of them required. inflate attaches the layout's views to the caller's parent and
 * binds that parent, so getRoot returns the parent itself. bind looks up the eleven ids in a fixed
 * order, cells first and spacers last. It builds the binding only when every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first id it could not find.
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
import org.dalsano.quavitix.artmoze.cells.ArtmozeDramaInfoStyle2MiniCellView;

public final class ArtmozeCellsDramasetSectionContent2x1Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ArtmozeDramaInfoStyle2MiniCellView dramaCell1;

  @NonNull
  public final ArtmozeDramaInfoStyle2MiniCellView dramaCell2;

  @NonNull
  public final ArtmozeDramaInfoStyle2MiniCellView dramaCell3;

  @NonNull
  public final ArtmozeDramaInfoStyle2MiniCellView dramaCell4;

  @NonNull
  public final ArtmozeDramaInfoStyle2MiniCellView dramaCell5;

  @NonNull
  public final ArtmozeDramaInfoStyle2MiniCellView dramaCell6;

  @NonNull
  public final ArtmozeDramaInfoStyle2MiniCellView dramaCell7;

  @NonNull
  public final ArtmozeDramaInfoStyle2MiniCellView dramaCell8;

  /**
   * bind treats the spacers as just as required as the cells, so a layout without any one of them
   * fails to bind.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  private ArtmozeCellsDramasetSectionContent2x1Binding(@NonNull View rootView,
      @NonNull ArtmozeDramaInfoStyle2MiniCellView dramaCell1,
      @NonNull ArtmozeDramaInfoStyle2MiniCellView dramaCell2,
      @NonNull ArtmozeDramaInfoStyle2MiniCellView dramaCell3,
      @NonNull ArtmozeDramaInfoStyle2MiniCellView dramaCell4,
      @NonNull ArtmozeDramaInfoStyle2MiniCellView dramaCell5,
      @NonNull ArtmozeDramaInfoStyle2MiniCellView dramaCell6,
      @NonNull ArtmozeDramaInfoStyle2MiniCellView dramaCell7,
      @NonNull ArtmozeDramaInfoStyle2MiniCellView dramaCell8, @NonNull Space space1,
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
  public static ArtmozeCellsDramasetSectionContent2x1Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked at run time because the annotation is not enforced; without a parent there is
    // nothing to attach the views to or to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag makes the inflater add the layout's views to parent, so
    // the result is ignored and parent is bound.
    inflater.inflate(R.layout.artmoze_cells_dramaset_section_content_2x_1, parent);
    return bind(parent);
  }

  @NonNull
  public static ArtmozeCellsDramasetSectionContent2x1Binding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    // Each lookup first records its id, so a break leaves id naming the missing view. For example,
    // if drama_cell1 through drama_cell4 are found but drama_cell5 is not, id stays at
    // R.id.drama_cell5 and the remaining three cells and all three spacers are not looked up.
    missingId: {
      id = R.id.drama_cell1;
      // findChildViewById looks through the views under rootView at any depth and returns null
      // when no child has the id.
      ArtmozeDramaInfoStyle2MiniCellView dramaCell1 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell1 == null) {
        break missingId;
      }

      id = R.id.drama_cell2;
      ArtmozeDramaInfoStyle2MiniCellView dramaCell2 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell2 == null) {
        break missingId;
      }

      id = R.id.drama_cell3;
      ArtmozeDramaInfoStyle2MiniCellView dramaCell3 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell3 == null) {
        break missingId;
      }

      id = R.id.drama_cell4;
      ArtmozeDramaInfoStyle2MiniCellView dramaCell4 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell4 == null) {
        break missingId;
      }

      id = R.id.drama_cell5;
      ArtmozeDramaInfoStyle2MiniCellView dramaCell5 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell5 == null) {
        break missingId;
      }

      id = R.id.drama_cell6;
      ArtmozeDramaInfoStyle2MiniCellView dramaCell6 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell6 == null) {
        break missingId;
      }

      id = R.id.drama_cell7;
      ArtmozeDramaInfoStyle2MiniCellView dramaCell7 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell7 == null) {
        break missingId;
      }

      id = R.id.drama_cell8;
      ArtmozeDramaInfoStyle2MiniCellView dramaCell8 = ViewBindings.findChildViewById(rootView, id);
      if (dramaCell8 == null) {
        break missingId;
      }

      // The spacer lookups run only after all eight cells were found, so a missing cell is
      // reported before a missing spacer.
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

      // Reached only when all eleven lookups succeeded, which is what allows every field to be
      // non-null.
      return new ArtmozeCellsDramasetSectionContent2x1Binding(rootView, dramaCell1, dramaCell2,
          dramaCell3, dramaCell4, dramaCell5, dramaCell6, dramaCell7, dramaCell8, space1, space2,
          space3);
    }
    // Reached only through a break; getResourceName converts the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
