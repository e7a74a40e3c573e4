/*
 * Holds references to the eleven views of one item layout: a corner label, a cover card and cover
 * image, two flag images, an info row, an SPremiumView, a tags layout and three text views. bind
 * finds each one under the root in a fixed order and constructs the binding only when every lookup
 * succeeds. Otherwise it throws an exception that names the first id it could not resolve. inflate
 * attaches the layout's views to a parent and binds from that parent, making it the root.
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

public final class ArtmozeCellsHorizontalViewCellItemStyleDetailBinding implements ViewBinding {
  /**
   * The view bind searched from, returned unchanged by getRoot. After inflate, this is the
   * caller's parent container.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field is non-null once constructed, because bind reaches the private constructor
   * only after all eleven lookups have returned a view.
   */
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

  private ArtmozeCellsHorizontalViewCellItemStyleDetailBinding(@NonNull View rootView,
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
  public static ArtmozeCellsHorizontalViewCellItemStyleDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the message after the labelled block can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.clv_label;
      // The generic lookup is cast to the local variable's type on assignment. A view of a
      // different class under this id therefore fails with a ClassCastException, not with the
      // missing-view error below.
      CornerLabelView clvLabel = ViewBindings.findChildViewById(rootView, id);
      // A break skips the remaining lookups and the return. If clv_label, cv_cover and
      // iv_audio_flag are found but iv_cover is not, id is left as R.id.iv_cover and that name is
      // reported.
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

      return new ArtmozeCellsHorizontalViewCellItemStyleDetailBinding(rootView, clvLabel, cvCover,
          ivAudioFlag, ivCover, ivDramaFlag, llInfo, spv, tags, txtInfo, txtStatusView, txtTitle);
    }
    // getResourceName turns the id into its "package:type/entry" form, so the message shows a
    // readable name such as "<package>:id/iv_cover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ArtmozeCellsHorizontalViewCellItemStyleDetailBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a root given and no attach flag, the inflated views are added to parent. The binding
    // below therefore searches parent and keeps it as the root.
    inflater.inflate(R.layout.artmoze_cells_horizontal_view_cell_item_style_detail, parent);
    return bind(parent);
  }
}
