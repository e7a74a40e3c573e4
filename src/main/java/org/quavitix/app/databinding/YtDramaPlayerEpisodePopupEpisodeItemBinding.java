/*
 * Binds the layout of one episode item, rooted at a ConstraintLayout, to typed fields: a loading
 * indicator, a FrameLayout, two images, a LinearLayout and three text views. Each inflate overload
 * inflates the layout and passes its root to bind. bind looks up the children in a fixed order and
 * returns an instance only when all of them exist; otherwise it throws, naming the first missing
 * id. flRoot and the private root field hold the same view, so either one gives the item's top
 * level.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

import org.quavitix.app.R;

public final class YtDramaPlayerEpisodePopupEpisodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avPlayingStatus;

  @NonNull
  public final FrameLayout flPlaying;

  /**
   * Same object as rootView; bind does not look it up by id.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final ImageView ivLockTip;

  @NonNull
  public final LinearLayout llTipMask;

  @NonNull
  public final TextView tvLockTip;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtName;

  private YtDramaPlayerEpisodePopupEpisodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView avPlayingStatus, @NonNull FrameLayout flPlaying,
      @NonNull ConstraintLayout flRoot, @NonNull ImageView ivCoverBg, @NonNull ImageView ivLockTip,
      @NonNull LinearLayout llTipMask, @NonNull TextView tvLockTip, @NonNull TextView txtDesc,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.avPlayingStatus = avPlayingStatus;
    this.flPlaying = flPlaying;
    this.flRoot = flRoot;
    this.ivCoverBg = ivCoverBg;
    this.ivLockTip = ivLockTip;
    this.llTipMask = llTipMask;
    this.tvLockTip = tvLockTip;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtDramaPlayerEpisodePopupEpisodeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtDramaPlayerEpisodePopupEpisodeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the item root itself, while parent supplies its
    // layout params. Passing true for attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.yt_drama_player_episode_popup_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtDramaPlayerEpisodePopupEpisodeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run av_playing_status, fl_playing, then the image, mask and text views. A null at
    // any step leaves id on that view and breaks out. For example, if iv_lock_tip and txt_name are
    // both missing, the break happens at iv_lock_tip and only that view is reported.
    missingId: {
      id = R.id.av_playing_status;
      AVLoadingIndicatorView avPlayingStatus = ViewBindings.findChildViewById(rootView, id);
      if (avPlayingStatus == null) {
        break missingId;
      }

      id = R.id.fl_playing;
      FrameLayout flPlaying = ViewBindings.findChildViewById(rootView, id);
      if (flPlaying == null) {
        break missingId;
      }

      // flRoot is the root itself, taken by cast rather than looked up among its children. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.iv_cover_bg;
      ImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.iv_lock_tip;
      ImageView ivLockTip = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTip == null) {
        break missingId;
      }

      id = R.id.ll_tip_mask;
      LinearLayout llTipMask = ViewBindings.findChildViewById(rootView, id);
      if (llTipMask == null) {
        break missingId;
      }

      id = R.id.tv_lock_tip;
      TextView tvLockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTip == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // This second cast repeats the one made for flRoot, so both fields end up pointing to one
      // view.
      return new YtDramaPlayerEpisodePopupEpisodeItemBinding((ConstraintLayout) rootView,
          avPlayingStatus, flPlaying, flRoot, ivCoverBg, ivLockTip, llTipMask, tvLockTip, txtDesc,
          txtName);
    }
    // Builds the message from the resource name in package:type/entry form rather than the raw
    // integer, so the absent view can be matched to its entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
