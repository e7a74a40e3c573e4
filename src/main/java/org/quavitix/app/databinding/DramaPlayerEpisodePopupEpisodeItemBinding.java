/*
 * Binds the episode popup's episode-item layout to typed references: eleven child views looked up
 * by ID, plus the root itself under a second name. Both inflate overloads end in bind, and a
 * caller may also call bind on a view it inflated itself. bind resolves the IDs in a fixed order
 * and builds the holder only when every lookup succeeds; otherwise it throws, naming the first ID
 * that was absent. All view fields are final, so one binding stays tied to one inflated tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

import org.quavitix.app.R;

public final class DramaPlayerEpisodePopupEpisodeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object here and to flRoot, so the two fields always
   * refer to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avPlayingStatus;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final FrameLayout flPlaying;

  /**
   * Not found by ID: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final ImageView ivHasWatched;

  @NonNull
  public final ImageView ivLockTip;

  @NonNull
  public final ImageView ivSerialReward;

  @NonNull
  public final LinearLayout llPlayerRewardsForSerial;

  @NonNull
  public final LinearLayout llTipMask;

  @NonNull
  public final TextView tvLockTip;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private DramaPlayerEpisodePopupEpisodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView avPlayingStatus, @NonNull CardView cvCover,
      @NonNull FrameLayout flPlaying, @NonNull ConstraintLayout flRoot,
      @NonNull ImageView ivCoverBg, @NonNull ImageView ivHasWatched, @NonNull ImageView ivLockTip,
      @NonNull ImageView ivSerialReward, @NonNull LinearLayout llPlayerRewardsForSerial,
      @NonNull LinearLayout llTipMask, @NonNull TextView tvLockTip, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.avPlayingStatus = avPlayingStatus;
    this.cvCover = cvCover;
    this.flPlaying = flPlaying;
    this.flRoot = flRoot;
    this.ivCoverBg = ivCoverBg;
    this.ivHasWatched = ivHasWatched;
    this.ivLockTip = ivLockTip;
    this.ivSerialReward = ivSerialReward;
    this.llPlayerRewardsForSerial = llPlayerRewardsForSerial;
    this.llTipMask = llTipMask;
    this.tvLockTip = tvLockTip;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gets no container from which to build layout params for the XML
   * root, so the root's own layout attributes are not applied.
   */
  @NonNull
  public static DramaPlayerEpisodePopupEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaPlayerEpisodePopupEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the root gets layout params for that
    // container type. Attaching happens below, so the view handed to bind is the layout root and
    // never parent.
    View root = inflater.inflate(R.layout.drama_player_episode_popup_episode_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaPlayerEpisodePopupEpisodeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so on a break it still holds the ID that failed. For
    // example, if iv_has_watched is absent, av_playing_status through iv_cover_bg succeed, the
    // break leaves id as R.id.iv_has_watched, and the message names that resource.
    missingId: {
      id = R.id.av_playing_status;
      // findChildViewById searches only rootView's descendants, so an ID carried by the root
      // itself would not satisfy this lookup.
      AVLoadingIndicatorView avPlayingStatus = ViewBindings.findChildViewById(rootView, id);
      if (avPlayingStatus == null) {
        break missingId;
      }

      id = R.id.cv_cover;
      CardView cvCover = ViewBindings.findChildViewById(rootView, id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.fl_playing;
      FrameLayout flPlaying = ViewBindings.findChildViewById(rootView, id);
      if (flPlaying == null) {
        break missingId;
      }

      // No ID check here. A root that is not a ConstraintLayout fails at this cast with
      // ClassCastException, not with the missing-ID exception.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.iv_cover_bg;
      ImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.iv_has_watched;
      ImageView ivHasWatched = ViewBindings.findChildViewById(rootView, id);
      if (ivHasWatched == null) {
        break missingId;
      }

      id = R.id.iv_lock_tip;
      ImageView ivLockTip = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTip == null) {
        break missingId;
      }

      id = R.id.iv_serial_reward;
      ImageView ivSerialReward = ViewBindings.findChildViewById(rootView, id);
      if (ivSerialReward == null) {
        break missingId;
      }

      id = R.id.ll_player_rewards_for_serial;
      LinearLayout llPlayerRewardsForSerial = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerRewardsForSerial == null) {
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

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new DramaPlayerEpisodePopupEpisodeItemBinding((ConstraintLayout) rootView,
          avPlayingStatus, cvCover, flPlaying, flRoot, ivCoverBg, ivHasWatched, ivLockTip,
          ivSerialReward, llPlayerRewardsForSerial, llTipMask, tvLockTip, txtName);
    }
    // Reached only through a break. getResourceName turns the int ID into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates to whoever called inflate or bind. Views found
    // before the failure are not kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
