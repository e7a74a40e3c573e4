/*
 * Binds the dramaset section layout, which requires four views: a container, a change icon, its
 * surrounding row and an OK label. inflate attaches the layout's views to the given parent and
 * binds that parent as the root. bind finds each view by id in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class ArtmozeCellsDramasetSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final TextView txtOk;

  private ArtmozeCellsDramasetSectionBinding(@NonNull View rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivChange,
      @NonNull LinearLayout llChange, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.container = container;
    this.ivChange = ivChange;
    this.llChange = llChange;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeCellsDramasetSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at run time, where the @NonNull annotation alone has no effect.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater attaches to parent because a non-null root is given without an attach flag.
    inflater.inflate(R.layout.artmoze_cells_dramaset_section, parent);
    return bind(parent);
  }

  @NonNull
  public static ArtmozeCellsDramasetSectionBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    // id is updated before each lookup so that a break leaves it naming the missing view. For
    // example, if ll_change is absent, id holds R.id.ll_change and txt_ok is not searched for.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      // Built only once container, ivChange, llChange and txtOk have all been found.
      return new ArtmozeCellsDramasetSectionBinding(rootView, container, ivChange, llChange, txtOk);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
