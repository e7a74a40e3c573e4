/*
 * Binds one drama list item laid out in a ConstraintLayout. The item holds a play TextView, audio,
 * cover and drama-flag ImageViews, a TagsLayout, and name, info, summary and updated-by texts.
 * inflate produces the view tree from the item layout, and bind resolves the nine child ids in
 * order. bind either returns a binding whose fields are all non-null or throws with the name of
 * the first id not found. The root is reachable both through getRoot and through cvContent.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.TagsLayout;

public final class QuavitixItemDramaCommonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPlay;

  /**
   * The same object as rootView, filled from the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout cvContent;

  @NonNull
  public final ImageView ivAudioFlag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDramaFlag;

  @NonNull
  public final TagsLayout tags;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSummary;

  /**
   * bind looks this view up by R.id.tv_udpatedby; a layout whose view carries any other id makes
   * bind throw, naming tv_udpatedby.
   */
  @NonNull
  public final TextView tvUdpatedby;

  private QuavitixItemDramaCommonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPlay, @NonNull ConstraintLayout cvContent, @NonNull ImageView ivAudioFlag,
      @NonNull ImageView ivCover, @NonNull ImageView ivDramaFlag, @NonNull TagsLayout tags,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvSummary,
      @NonNull TextView tvUdpatedby) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.cvContent = cvContent;
    this.ivAudioFlag = ivAudioFlag;
    this.ivCover = ivCover;
    this.ivDramaFlag = ivDramaFlag;
    this.tags = tags;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
    this.tvUdpatedby = tvUdpatedby;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemDramaCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemDramaCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the item's layout_ sizes be read against it
    // while leaving the item unattached. Adding is done by hand only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.quavitix_item_drama_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemDramaCommonListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With both tv_name and tv_summary missing, the
      // break happens at tv_name and tv_summary is never searched.
      id = R.id.btn_play;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so there is no null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining ids are searched.
      ConstraintLayout cvContent = (ConstraintLayout) rootView;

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

      id = R.id.tags;
      TagsLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_udpatedby;
      TextView tvUdpatedby = ViewBindings.findChildViewById(rootView, id);
      if (tvUdpatedby == null) {
        break missingId;
      }

      return new QuavitixItemDramaCommonListBinding((ConstraintLayout) rootView, btnPlay, cvContent,
          ivAudioFlag, ivCover, ivDramaFlag, tags, tvInfo, tvName, tvSummary, tvUdpatedby);
    }
    // Turns the failed id into its package:type/entry name, ending in, for example, id/iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
