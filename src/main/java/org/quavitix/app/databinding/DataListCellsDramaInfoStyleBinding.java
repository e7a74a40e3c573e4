/*
 * Keeps final references to the twelve views of a layout whose root tag is merge, so callers reach
 * them without their own lookups. inflate merges the layout's children into the given parent and
 * then passes that parent to bind, which makes the parent the root returned by getRoot. bind finds
 * each child by id in a fixed order and builds the binding only when all twelve are present. The
 * first one absent stops the search and is reported by resource name in a NullPointerException.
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
 * A {@link ViewBinding} for a layout with a &lt;merge&gt; root tag.
 */
public final class DataListCellsDramaInfoStyleBinding implements ViewBinding {
  /**
   * A merge layout has no view of its own to serve as root, so this is the parent given to
   * inflate, or whatever view was passed to bind.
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

  @NonNull
  public final TextView txtUpdateby;

  /**
   * Private, so every instance comes from bind after each lookup has returned a non-null view.
   */
  private DataListCellsDramaInfoStyleBinding(@NonNull View rootView, @NonNull CornerLabelView clvLabel,
      @NonNull CardView cvCover, @NonNull ImageView ivAudioFlag, @NonNull ImageView ivCover,
      @NonNull ImageView ivDramaFlag, @NonNull ConstraintLayout llDramaInfo,
      @NonNull SPremiumView spv, @NonNull TagsLayout tags, @NonNull TextView txtDesc,
      @NonNull TextView txtInfo, @NonNull TextView txtTitle, @NonNull TextView txtUpdateby) {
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
    this.txtUpdateby = txtUpdateby;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DataListCellsDramaInfoStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id being
    // searched, so the single error path below can name it. Falling through to the return means
    // all lookups succeeded.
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

      id = R.id.txt_updateby;
      TextView txtUpdateby = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateby == null) {
        break missingId;
      }

      // The root is passed as is, without a cast, because a merge layout adds no typed root of its
      // own.
      return new DataListCellsDramaInfoStyleBinding(rootView, clvLabel, cvCover, ivAudioFlag,
          ivCover, ivDramaFlag, llDramaInfo, spv, tags, txtDesc, txtInfo, txtTitle, txtUpdateby);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // a tree without txt_updateby yields a message ending in id/txt_updateby.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DataListCellsDramaInfoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into an existing ViewGroup, so a null parent is rejected
    // here before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children straight to parent, and bind then
    // searches parent for them.
    inflater.inflate(R.layout.data_list_cells_drama_info_style, parent);
    return bind(parent);
  }
}
