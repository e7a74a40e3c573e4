/*
 * Binds the eleven child views of the artmoze_cells_drama_info_style_3 layout to typed, final
 * fields. Its children match the style 2 mini binding plus a txt_desc text view. inflate puts the
 * layout into a parent and then binds that parent. bind resolves the ids one by one in a fixed
 * order and either returns a binding with every field set or throws, naming the first id that is
 * missing.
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
 * No public constructor exists, so bind is the only way to obtain an instance; fields are final
 * and assigned once.
 */
public final class ArtmozeCellsDramaInfoStyle3Binding implements ViewBinding {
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
  public final TextView txtDesc;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final TextView txtTitle;

  private ArtmozeCellsDramaInfoStyle3Binding(@NonNull View rootView,
      @NonNull CornerLabelView clvLabel, @NonNull CardView cvCover, @NonNull ImageView ivAudioFlag,
      @NonNull ImageView ivCover, @NonNull ImageView ivDramaFlag,
      @NonNull ConstraintLayout llDramaInfo, @NonNull SPremiumView spv, @NonNull TextView txtDesc,
      @NonNull TextView txtInfo, @NonNull TextView txtTag, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clvLabel = clvLabel;
    this.cvCover = cvCover;
    this.ivAudioFlag = ivAudioFlag;
    this.ivCover = ivCover;
    this.ivDramaFlag = ivDramaFlag;
    this.llDramaInfo = llDramaInfo;
    this.spv = spv;
    this.txtDesc = txtDesc;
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
   * Adds the layout's views to parent and returns a binding rooted at parent. Doing this twice on
   * one parent leaves two views per id, and bind uses the first found in child order.
   */
  @NonNull
  public static ArtmozeCellsDramaInfoStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is caught here, before
    // inflation, with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent during inflation is what allows parent itself to be passed to bind.
    inflater.inflate(R.layout.artmoze_cells_drama_info_style_3, parent);
    return bind(parent);
  }

  /**
   * Searches the descendants of rootView for each id. A view with the right id but the wrong class
   * throws ClassCastException when assigned, bypassing the missing-view path.
   */
  @NonNull
  public static ArtmozeCellsDramaInfoStyle3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Every lookup is preceded by setting id, and a null result breaks out of the block. So
    // whenever the code after the block runs, id names the child that failed.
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

      // Reached only if all eleven lookups found their view.
      return new ArtmozeCellsDramaInfoStyle3Binding(rootView, clvLabel, cvCover, ivAudioFlag,
          ivCover, ivDramaFlag, llDramaInfo, spv, txtDesc, txtInfo, txtTag, txtTitle);
    }
    // Example: if every child is present except txt_title, the last check breaks with id equal to
    // R.id.txt_title. The exception message then ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
