/*
 * Wraps the views of the large horizontal cell layout so callers reach each child through a typed
 * field instead of repeated lookups. inflate requires a parent, inflates the layout's views into
 * it and then hands that same parent to bind, so the binding's root is the caller's container
 * rather than a newly created view. bind looks up seven children in a fixed order and stops at the
 * first one missing, naming it in a NullPointerException. The fields are final and set once by the
 * private constructor, so a binding either holds every view or is never built.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretro.strokedtextview.StrokedTextView;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.CornerLabelView;

public final class ArtmozeCellsHorizontalViewCellItemStyleLargeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnWatch;

  @NonNull
  public final CornerLabelView clvLabel;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final ImageView ivAudioFlag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDramaFlag;

  @NonNull
  public final StrokedTextView txtTitle;

  private ArtmozeCellsHorizontalViewCellItemStyleLargeBinding(@NonNull View rootView,
      @NonNull TextView btnWatch, @NonNull CornerLabelView clvLabel, @NonNull CardView cvCover,
      @NonNull ImageView ivAudioFlag, @NonNull ImageView ivCover, @NonNull ImageView ivDramaFlag,
      @NonNull StrokedTextView txtTitle) {
    this.rootView = rootView;
    this.btnWatch = btnWatch;
    this.clvLabel = clvLabel;
    this.cvCover = cvCover;
    this.ivAudioFlag = ivAudioFlag;
    this.ivCover = ivCover;
    this.ivDramaFlag = ivDramaFlag;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeCellsHorizontalViewCellItemStyleLargeBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Parent is mandatory because the inflated views go into it and the value returned by inflate
    // is ignored, so bind can only find them by searching parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.artmoze_cells_horizontal_view_cell_item_style_large, parent);
    return bind(parent);
  }

  @NonNull
  public static ArtmozeCellsHorizontalViewCellItemStyleLargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_watch;
      TextView btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.clv_label;
      CornerLabelView clvLabel = ViewBindings.findChildViewById(rootView, id);
      if (clvLabel == null) {
        break missingId;
      }

      id = R.id.cv_cover;
      CardView cvCover = ViewBindings.findChildViewById(rootView, id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.iv_audio_flag;
      ImageView ivAudioFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioFlag == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_drama_flag;
      ImageView ivDramaFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDramaFlag == null) {
        break missingId;
      }

      id = R.id.txt_title;
      StrokedTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ArtmozeCellsHorizontalViewCellItemStyleLargeBinding(rootView, btnWatch, clvLabel,
          cvCover, ivAudioFlag, ivCover, ivDramaFlag, txtTitle);
    }
    // id still holds the id that failed; for example, if cv_cover is absent, the lookups for
    // btn_watch and clv_label succeed and the message names cv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
