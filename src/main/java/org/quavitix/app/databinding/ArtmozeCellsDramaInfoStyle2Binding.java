/*
 * Binds the eleven child views of the artmoze_cells_drama_info_style_2 layout to typed, final
 * fields. Compared with the style 1 binding, it has no btn_watch or txt_sumary child and requires
 * txt_info instead. inflate fills a parent with the layout and hands that parent to bind. bind
 * checks each required id in a fixed order and either builds the binding or throws for the first
 * id it cannot resolve, so callers never see a partially filled instance.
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
 * Only bind can construct this class; it then exposes the found views as public final fields that
 * are set once.
 */
public final class ArtmozeCellsDramaInfoStyle2Binding implements ViewBinding {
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
  public final TagsLayout tags;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTitle;

  private ArtmozeCellsDramaInfoStyle2Binding(@NonNull View rootView,
      @NonNull CornerLabelView clvLabel, @NonNull CardView cvCover, @NonNull ImageView ivAudioFlag,
      @NonNull ImageView ivCover, @NonNull ImageView ivDramaFlag,
      @NonNull ConstraintLayout llDramaInfo, @NonNull SPremiumView spv, @NonNull TagsLayout tags,
      @NonNull TextView txtDesc, @NonNull TextView txtInfo, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clvLabel = clvLabel;
    this.cvCover = cvCover;
    this.ivAudioFlag = ivAudioFlag;
    this.ivCover = ivCover;
    this.ivDramaFlag = ivDramaFlag;
    this.llDramaInfo = llDramaInfo;
    this.spv = spv;
    this.tags = tags;
    this.txtDesc = txtDesc;
    this.txtInfo = txtInfo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Produces a binding whose root is parent itself, with the layout's views added to it as
   * children. Repeating the call on one parent adds duplicate ids, and bind takes the first match
   * in child order.
   */
  @NonNull
  public static ArtmozeCellsDramaInfoStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the annotation alone is not enforced at runtime; the
    // exception names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent by this call, so parent, not the returned view, is what
    // gets bound.
    inflater.inflate(R.layout.artmoze_cells_drama_info_style_2, parent);
    return bind(parent);
  }

  /**
   * Searches the descendants of rootView for each id. A match of the wrong class fails with
   * ClassCastException on assignment rather than with the missing-view message.
   */
  @NonNull
  public static ArtmozeCellsDramaInfoStyle2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each lookup first stores its id and then breaks out on null. That leaves id set to the
    // failing child when execution continues past the block.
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

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only reachable after all eleven lookups have succeeded.
      return new ArtmozeCellsDramaInfoStyle2Binding(rootView, clvLabel, cvCover, ivAudioFlag,
          ivCover, ivDramaFlag, llDramaInfo, spv, tags, txtDesc, txtInfo, txtTitle);
    }
    // Example: if clv_label is absent, the very first check breaks with id equal to
    // R.id.clv_label. No other child is examined, and the message ends with that id's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
