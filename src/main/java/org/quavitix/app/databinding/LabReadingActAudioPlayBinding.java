/*
 * Gives typed access to the lab_reading_act_audio_play screen: inflate builds the tree, and bind
 * checks twenty-two ids one after another, stopping at the first that is missing. Only when every
 * lookup succeeds does bind cast the root to ConstraintLayout and pass all views to the private
 * constructor, so an instance never holds a null field. Every field is final and set exactly once.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.view.ATESeekBar;
import org.dalsano.core.app.widget.RadiusImageView;

public final class LabReadingActAudioPlayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioPlayerIvBg;

  /**
   * bind requires the view with audio_player_iv_cover to be a RadiusImageView. A view of another
   * class fails with ClassCastException at the assignment.
   */
  @NonNull
  public final RadiusImageView audioPlayerIvCover;

  @NonNull
  public final LinearLayout audioPlayerTitleBar;

  /**
   * Declared as plain View, so bind accepts any view class carrying audio_player_vw_bg and only
   * checks that it is present.
   */
  @NonNull
  public final View audioPlayerVwBg;

  @NonNull
  public final FloatingActionButton fabPlayStop;

  @NonNull
  public final FrameLayout flTopHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChapter;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivFastRewind;

  @NonNull
  public final ImageView ivSkipNext;

  @NonNull
  public final ImageView ivSkipPrevious;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final LinearLayout llPlayMenu;

  @NonNull
  public final LinearLayout llPlayerProgress;

  @NonNull
  public final ATESeekBar playerProgress;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvDurTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   * The parameters follow the order of the fields.
   */
  private LabReadingActAudioPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioPlayerIvBg, @NonNull RadiusImageView audioPlayerIvCover,
      @NonNull LinearLayout audioPlayerTitleBar, @NonNull View audioPlayerVwBg,
      @NonNull FloatingActionButton fabPlayStop, @NonNull FrameLayout flTopHeader,
      @NonNull ImageView ivBack, @NonNull ImageView ivChapter, @NonNull ImageView ivFastForward,
      @NonNull ImageView ivFastRewind, @NonNull ImageView ivSkipNext,
      @NonNull ImageView ivSkipPrevious, @NonNull ImageView ivTimer,
      @NonNull LinearLayout llPlayMenu, @NonNull LinearLayout llPlayerProgress,
      @NonNull ATESeekBar playerProgress, @NonNull TextView tvAllTime, @NonNull TextView tvDurTime,
      @NonNull TextView tvSpeed, @NonNull TextView tvSubTitle, @NonNull TextView tvTimer,
      @NonNull TextView tvTitle) {
    // Fields are assigned straight from the arguments. The null checks already happened in bind,
    // so the constructor adds none.
    this.rootView = rootView;
    this.audioPlayerIvBg = audioPlayerIvBg;
    this.audioPlayerIvCover = audioPlayerIvCover;
    this.audioPlayerTitleBar = audioPlayerTitleBar;
    this.audioPlayerVwBg = audioPlayerVwBg;
    this.fabPlayStop = fabPlayStop;
    this.flTopHeader = flTopHeader;
    this.ivBack = ivBack;
    this.ivChapter = ivChapter;
    this.ivFastForward = ivFastForward;
    this.ivFastRewind = ivFastRewind;
    this.ivSkipNext = ivSkipNext;
    this.ivSkipPrevious = ivSkipPrevious;
    this.ivTimer = ivTimer;
    this.llPlayMenu = llPlayMenu;
    this.llPlayerProgress = llPlayerProgress;
    this.playerProgress = playerProgress;
    this.tvAllTime = tvAllTime;
    this.tvDurTime = tvDurTime;
    this.tvSpeed = tvSpeed;
    this.tvSubTitle = tvSubTitle;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingActAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from any container. Its layout_
    // attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingActAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
    // parent, while the attach decision is left to the line below.
    View root = inflater.inflate(R.layout.lab_reading_act_audio_play, parent, false);
    // When true, this requires a non-null parent; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingActAudioPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress, so breaking out carries the failing id to
    // getResourceName below.
    missingId: {
      id = R.id.audio_player_iv_bg;
      // findChildViewById searches below rootView, not rootView itself, so an id placed on the
      // root would count as missing.
      ImageView audioPlayerIvBg = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerIvBg == null) {
        break missingId;
      }

      id = R.id.audio_player_iv_cover;
      RadiusImageView audioPlayerIvCover = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerIvCover == null) {
        break missingId;
      }

      id = R.id.audio_player_title_bar;
      LinearLayout audioPlayerTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerTitleBar == null) {
        break missingId;
      }

      id = R.id.audio_player_vw_bg;
      View audioPlayerVwBg = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerVwBg == null) {
        break missingId;
      }

      id = R.id.fab_play_stop;
      FloatingActionButton fabPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (fabPlayStop == null) {
        break missingId;
      }

      id = R.id.fl_top_header;
      FrameLayout flTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (flTopHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chapter;
      ImageView ivChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivChapter == null) {
        break missingId;
      }

      id = R.id.iv_fast_forward;
      ImageView ivFastForward = ViewBindings.findChildViewById(rootView, id);
      if (ivFastForward == null) {
        break missingId;
      }

      id = R.id.iv_fast_rewind;
      ImageView ivFastRewind = ViewBindings.findChildViewById(rootView, id);
      if (ivFastRewind == null) {
        break missingId;
      }

      id = R.id.iv_skip_next;
      ImageView ivSkipNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipNext == null) {
        break missingId;
      }

      id = R.id.iv_skip_previous;
      ImageView ivSkipPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipPrevious == null) {
        break missingId;
      }

      id = R.id.iv_timer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.ll_play_menu;
      LinearLayout llPlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (llPlayMenu == null) {
        break missingId;
      }

      id = R.id.ll_player_progress;
      LinearLayout llPlayerProgress = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerProgress == null) {
        break missingId;
      }

      id = R.id.player_progress;
      // The found view is cast to ATESeekBar on assignment. A different class under
      // player_progress throws ClassCastException rather than breaking out.
      ATESeekBar playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_dur_time;
      TextView tvDurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDurTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two checks pass. The cast to ConstraintLayout throws
      // ClassCastException if the layout's root has another type.
      return new LabReadingActAudioPlayBinding((ConstraintLayout) rootView, audioPlayerIvBg,
          audioPlayerIvCover, audioPlayerTitleBar, audioPlayerVwBg, fabPlayStop, flTopHeader,
          ivBack, ivChapter, ivFastForward, ivFastRewind, ivSkipNext, ivSkipPrevious, ivTimer,
          llPlayMenu, llPlayerProgress, playerProgress, tvAllTime, tvDurTime, tvSpeed, tvSubTitle,
          tvTimer, tvTitle);
    }
    // getResourceName gives the full package:type/entry name; for example, a missing iv_timer
    // yields a message ending in id/iv_timer.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one are never tried, so only the first missing id is reported even
    // when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
