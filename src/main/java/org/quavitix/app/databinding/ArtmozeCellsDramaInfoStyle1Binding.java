/*
 * Binds the twelve child views of the artmoze_cells_drama_info_style_1 layout to typed, final
 * fields, so callers can reach them without doing their own id lookups. There are two ways in.
 * inflate inflates the layout directly into a given parent and then binds that parent. bind works
 * on a view tree that already holds the children. bind resolves every child by id in a fixed order
 * and then either returns a fully populated binding or throws, naming the first id it could not
 * find. As a result, a returned binding never holds a null field.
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
import org.dalsano.core.app.widget.TagsLayout;

/**
 * Instances come only from bind, because the constructor is private; each field is assigned once
 * there and cannot change afterwards.
 */
public final class ArtmozeCellsDramaInfoStyle1Binding implements ViewBinding {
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
  public final ConstraintLayout llDramaInfo;

  @NonNull
  public final SPremiumView spv;

  @NonNull
  public final TagsLayout tags;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtSumary;

  @NonNull
  public final TextView txtTitle;

  private ArtmozeCellsDramaInfoStyle1Binding(@NonNull View rootView, @NonNull TextView btnWatch,
      @NonNull CornerLabelView clvLabel, @NonNull CardView cvCover, @NonNull ImageView ivAudioFlag,
      @NonNull ImageView ivCover, @NonNull ImageView ivDramaFlag,
      @NonNull ConstraintLayout llDramaInfo, @NonNull SPremiumView spv, @NonNull TagsLayout tags,
      @NonNull TextView txtDesc, @NonNull TextView txtSumary, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnWatch = btnWatch;
    this.clvLabel = clvLabel;
    this.cvCover = cvCover;
    this.ivAudioFlag = ivAudioFlag;
    this.ivCover = ivCover;
    this.ivDramaFlag = ivDramaFlag;
    this.llDramaInfo = llDramaInfo;
    this.spv = spv;
    this.tags = tags;
    this.txtDesc = txtDesc;
    this.txtSumary = txtSumary;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views end up as children of parent, and the binding's root is parent itself.
   * Calling this twice on the same parent adds a second set of children, and bind then picks up
   * the first match in child order.
   */
  @NonNull
  public static ArtmozeCellsDramaInfoStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here with
    // the parameter name before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the new views to parent, which is why bind receives parent
    // rather than this call's return value.
    inflater.inflate(R.layout.artmoze_cells_drama_info_style_1, parent);
    return bind(parent);
  }

  /**
   * Lookups search the descendants of rootView. If a view has a matching id but is not the field's
   * class, the assignment throws ClassCastException instead of reaching the missing-view error.
   */
  @NonNull
  public static ArtmozeCellsDramaInfoStyle1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call. Because
    // id is assigned before each lookup, it still holds the id that failed when control lands
    // after the block.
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

      id = R.id.tags;
      TagsLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_sumary;
      TextView txtSumary = ViewBindings.findChildViewById(rootView, id);
      if (txtSumary == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view, so every constructor argument is
      // non-null.
      return new ArtmozeCellsDramaInfoStyle1Binding(rootView, btnWatch, clvLabel, cvCover,
          ivAudioFlag, ivCover, ivDramaFlag, llDramaInfo, spv, tags, txtDesc, txtSumary, txtTitle);
    }
    // Example: suppose btn_watch through tags are all found but txt_desc is absent. The break
    // leaves id at R.id.txt_desc, getResourceName turns it into its full package:type/entry name
    // ending in id/txt_desc, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
