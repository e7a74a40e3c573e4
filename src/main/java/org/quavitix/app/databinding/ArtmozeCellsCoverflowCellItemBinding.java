/*
 * Binds the eleven required child views of the artmoze_cells_coverflow_cell_item resource to typed
 * final fields. inflate places the layout's views directly into a non-null parent and then binds
 * that parent, so the binding's root is the caller's container rather than a new view. bind
 * searches the root for each id in the order the fields are declared and builds the binding only
 * if all are present. Otherwise it throws a NullPointerException carrying the name of the first id
 * it could not find.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.CornerLabelView;
import org.dalsano.core.app.widget.SPremiumView;
import org.dalsano.core.app.widget.TagsLayout;

public final class ArtmozeCellsCoverflowCellItemBinding implements ViewBinding {
  /**
   * Holds the view bind was given; after inflate this is the caller's parent, not a view the
   * layout created.
   */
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
  public final LinearLayout llInfo;

  @NonNull
  public final SPremiumView spv;

  @NonNull
  public final TagsLayout tags;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtStatusView;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, and only with eleven non-null views, so every public field refers to a
   * view that existed under the root at bind time.
   */
  private ArtmozeCellsCoverflowCellItemBinding(@NonNull View rootView,
      @NonNull CornerLabelView clvLabel, @NonNull CardView cvCover, @NonNull ImageView ivAudioFlag,
      @NonNull ImageView ivCover, @NonNull ImageView ivDramaFlag, @NonNull LinearLayout llInfo,
      @NonNull SPremiumView spv, @NonNull TagsLayout tags, @NonNull TextView txtInfo,
      @NonNull TextView txtStatusView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clvLabel = clvLabel;
    this.cvCover = cvCover;
    this.ivAudioFlag = ivAudioFlag;
    this.ivCover = ivCover;
    this.ivDramaFlag = ivDramaFlag;
    this.llInfo = llInfo;
    this.spv = spv;
    this.tags = tags;
    this.txtInfo = txtInfo;
    this.txtStatusView = txtStatusView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeCellsCoverflowCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time; this test fails fast with the
    // message "parent" before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater adds the inflated views to parent because a root is given with no attach
    // flag; the view it returns is parent itself and is not used.
    inflater.inflate(R.layout.artmoze_cells_coverflow_cell_item, parent);
    // The cell's views are now children of parent, so bind finds them there.
    return bind(parent);
  }

  @NonNull
  public static ArtmozeCellsCoverflowCellItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is assigned before every lookup, so the value left in it on a break is exactly the id
    // that came back null; with clv_label and cv_cover present but iv_audio_flag absent, the third
    // break leaves id as R.id.iv_audio_flag.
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

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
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

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_status_view;
      TextView txtStatusView = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when no break fired, so all eleven views passed to the constructor are
      // non-null.
      return new ArtmozeCellsCoverflowCellItemBinding(rootView, clvLabel, cvCover, ivAudioFlag,
          ivCover, ivDramaFlag, llInfo, spv, tags, txtInfo, txtStatusView, txtTitle);
    }
    // Reports the view by resource name, for example "org.quavitix.app:id/txt_title", rather than
    // by its number.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception needs no catch at call sites, so a layout missing one of these ids
    // fails when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
