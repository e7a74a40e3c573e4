/*
 * Binds the ten child views of the artmoze_cells_drama_info_style_2_mini layout to typed, final
 * fields. Unlike the style 2 binding, it has no tags or txt_desc child and requires txt_tag in
 * their place. inflate adds the layout to a parent and binds that parent. bind looks up each id in
 * a fixed order and then returns a complete binding or throws for the first id it could not find,
 * so no field is ever null.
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
import org.dalsano.core.app.widget.CornerLabelView;
import org.dalsano.core.app.widget.SPremiumView;

/**
 * Constructed only inside bind through the private constructor; each public field keeps the view
 * found for it there.
 */
public final class ArtmozeCellsDramaInfoStyle2MiniBinding implements ViewBinding {
  @NonNull
  private final View rootView;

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
  public final ConstraintLayout llDramaInfo;

  @NonNull
  public final SPremiumView spv;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final TextView txtTitle;

  private ArtmozeCellsDramaInfoStyle2MiniBinding(@NonNull View rootView,
      @NonNull CornerLabelView clvLabel, @NonNull CardView cvCover, @NonNull ImageView ivAudioFlag,
      @NonNull ImageView ivCover, @NonNull ImageView ivDramaFlag,
      @NonNull ConstraintLayout llDramaInfo, @NonNull SPremiumView spv, @NonNull TextView txtInfo,
      @NonNull TextView txtTag, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clvLabel = clvLabel;
    this.cvCover = cvCover;
    this.ivAudioFlag = ivAudioFlag;
    this.ivCover = ivCover;
    this.ivDramaFlag = ivDramaFlag;
    this.llDramaInfo = llDramaInfo;
    this.spv = spv;
    this.txtInfo = txtInfo;
    this.txtTag = txtTag;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The inflated views become children of parent, and the binding's root is parent. Inflating into
   * the same parent again leaves two views per id, and bind resolves the first one in child order.
   */
  @NonNull
  public static ArtmozeCellsDramaInfoStyle2MiniBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop null at runtime, so this check rejects a null parent before
    // inflation and names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because this overload attaches the result to parent, bind is given parent rather than the
    // value returned here.
    inflater.inflate(R.layout.artmoze_cells_drama_info_style_2_mini, parent);
    return bind(parent);
  }

  /**
   * Each id is searched among the descendants of rootView. A view found under the right id but of
   * another class causes a ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ArtmozeCellsDramaInfoStyle2MiniBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A null result breaks straight out of this block, skipping the constructor. Since id was set
    // just before that lookup, the failing id is known afterwards.
    missingId: {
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

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only once all ten children have been found.
      return new ArtmozeCellsDramaInfoStyle2MiniBinding(rootView, clvLabel, cvCover, ivAudioFlag,
          ivCover, ivDramaFlag, llDramaInfo, spv, txtInfo, txtTag, txtTitle);
    }
    // Example: if txt_tag alone is missing, the checks pass clv_label through txt_info and then
    // break with id set to R.id.txt_tag. txt_title is never looked up, and the message carries the
    // full name of txt_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
