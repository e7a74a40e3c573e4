/*
 * Gives typed, final access to the eleven views of a merge-rooted cell layout. inflate merges the
 * layout into the given parent and binds that parent, so getRoot returns the caller's parent
 * rather than a view of the layout. bind looks each child up by id in a fixed order and returns a
 * binding only when none is missing. Otherwise it stops at the first gap and throws a
 * NullPointerException with that id's resource name.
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
public final class DramaInfoDetaiCellBinding implements ViewBinding {
  /**
   * This is whatever view was handed to bind. After inflate it is the caller's parent, since a
   * merge layout adds no root view of its own.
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

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private DramaInfoDetaiCellBinding(@NonNull View rootView, @NonNull CornerLabelView clvLabel,
      @NonNull CardView cvCover, @NonNull ImageView ivAudioFlag, @NonNull ImageView ivCover,
      @NonNull ImageView ivDramaFlag, @NonNull ConstraintLayout llDramaInfo,
      @NonNull SPremiumView spv, @NonNull TagsLayout tags, @NonNull TextView txtDesc,
      @NonNull TextView txtInfo, @NonNull TextView txtTitle) {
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

  @NonNull
  public static DramaInfoDetaiCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves id
    // holding the one that failed. For instance, a missing txt_title skips the return and reaches
    // the error path with that id.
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

      // rootView goes in uncast because the merge root can be any view that contains these
      // children.
      return new DramaInfoDetaiCellBinding(rootView, clvLabel, cvCover, ivAudioFlag, ivCover,
          ivDramaFlag, llDramaInfo, spv, tags, txtDesc, txtInfo, txtTitle);
    }
    // Converts the failing numeric id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DramaInfoDetaiCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because a merge layout must be inflated into an existing ViewGroup, and
    // bind then searches that same parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the merged children directly to parent; the view this call returns is not used.
    inflater.inflate(R.layout.drama_info_detai_cell, parent);
    return bind(parent);
  }
}
