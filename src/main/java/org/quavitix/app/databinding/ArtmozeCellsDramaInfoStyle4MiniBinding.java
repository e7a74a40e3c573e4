/*
 * Binds the mini variant of the drama-info style 4 layout, checking for nine required child views.
 * inflate merges the layout's views into the caller's parent and then binds that parent, so the
 * binding's root is the parent and not a new view. bind looks up each id in a fixed order and
 * constructs the binding only after every lookup succeeds. If a view is absent, bind reports the
 * first missing id as a NullPointerException.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.SPremiumView;

public final class ArtmozeCellsDramaInfoStyle4MiniBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView clvLabel;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final ImageView ivAudioFlag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDramaFlag;

  @NonNull
  public final ConstraintLayout llDramaInfo;

  @NonNull
  public final SPremiumView spv;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  private ArtmozeCellsDramaInfoStyle4MiniBinding(@NonNull View rootView, @NonNull TextView clvLabel,
      @NonNull CardView cvCover, @NonNull ImageView ivAudioFlag, @NonNull ImageView ivCover,
      @NonNull ImageView ivDramaFlag, @NonNull ConstraintLayout llDramaInfo,
      @NonNull SPremiumView spv, @NonNull TextView txtDesc, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clvLabel = clvLabel;
    this.cvCover = cvCover;
    this.ivAudioFlag = ivAudioFlag;
    this.ivCover = ivCover;
    this.ivDramaFlag = ivDramaFlag;
    this.llDramaInfo = llDramaInfo;
    this.spv = spv;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeCellsDramaInfoStyle4MiniBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nothing to attach to and nothing to bind, so it is rejected up
    // front even though the parameter is annotated @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root without an attach flag attaches the inflated views to parent, which
    // is why parent, not the return value, goes to bind.
    inflater.inflate(R.layout.artmoze_cells_drama_info_style_4_mini, parent);
    return bind(parent);
  }

  @NonNull
  public static ArtmozeCellsDramaInfoStyle4MiniBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    // Because id is assigned before each lookup, it still holds the failing id after the break.
    // For example, a layout lacking spv breaks with id at R.id.spv, and txt_desc and txt_title are
    // never looked up.
    missingId: {
      id = R.id.clv_label;
      // findChildViewById looks through the descendants of rootView and returns null when none
      // carries the id.
      TextView clvLabel = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_drama_info;
      ConstraintLayout llDramaInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDramaInfo == null) {
        break missingId;
      }

      id = R.id.spv;
      SPremiumView spv = ViewBindings.findChildViewById(rootView, id);
      if (spv == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only reached after all nine views are non-null, so every field of the binding is set.
      return new ArtmozeCellsDramaInfoStyle4MiniBinding(rootView, clvLabel, cvCover, ivAudioFlag,
          ivCover, ivDramaFlag, llDramaInfo, spv, txtDesc, txtTitle);
    }
    // The numeric id is resolved to its resource name so that the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
