/*
 * Binds the read-aloud dialog layout to typed view references so callers can use the controls
 * without calling findViewById themselves. The inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up every required child by id, one at a
 * time, and stops at the first one it cannot find. It then throws with that view's resource name,
 * or else builds one immutable binding whose getRoot and rootView both return the same
 * LinearLayout.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.view.ATESeekBar;
import org.dalsano.core.app.theme.view.ATESwitch;

public final class LabReadingDialogReadAloudBinding implements ViewBinding {
  /**
   * Backs getRoot. It always holds the same object as the public rootView field, because bind
   * passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ATESwitch cbTtsFollowSys;

  @NonNull
  public final AppCompatImageView ivDir;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPlayPrev;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final AppCompatImageView ivTimer;

  @NonNull
  public final AppCompatImageView ivToBackstage;

  @NonNull
  public final AppCompatImageView ivTtsSpeechAdd;

  @NonNull
  public final AppCompatImageView ivTtsSpeechReduce;

  @NonNull
  public final LinearLayout llDir;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llToStop;

  @NonNull
  public final LinearLayout llTtsSpeechRate;

  /**
   * Not a looked-up child: bind fills this with the root view itself, cast to LinearLayout, so it
   * is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ATESeekBar seekTimer;

  @NonNull
  public final ATESeekBar seekTtsSpeechRate;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvToBackstage;

  @NonNull
  public final TextView tvToDir;

  @NonNull
  public final TextView tvTtsSpeed;

  /**
   * Only bind calls this, and it has already null-checked every argument, so the constructor just
   * stores the references without checks.
   */
  private LabReadingDialogReadAloudBinding(@NonNull LinearLayout rootView_,
      @NonNull ATESwitch cbTtsFollowSys, @NonNull AppCompatImageView ivDir,
      @NonNull ImageView ivPlayNext, @NonNull ImageView ivPlayPause, @NonNull ImageView ivPlayPrev,
      @NonNull AppCompatImageView ivSetting, @NonNull ImageView ivStop,
      @NonNull AppCompatImageView ivTimer, @NonNull AppCompatImageView ivToBackstage,
      @NonNull AppCompatImageView ivTtsSpeechAdd, @NonNull AppCompatImageView ivTtsSpeechReduce,
      @NonNull LinearLayout llDir, @NonNull LinearLayout llSetting, @NonNull LinearLayout llToStop,
      @NonNull LinearLayout llTtsSpeechRate, @NonNull LinearLayout rootView,
      @NonNull ATESeekBar seekTimer, @NonNull ATESeekBar seekTtsSpeechRate, @NonNull TextView tvNext,
      @NonNull TextView tvPre, @NonNull TextView tvSetting, @NonNull TextView tvTimer,
      @NonNull TextView tvToBackstage, @NonNull TextView tvToDir, @NonNull TextView tvTtsSpeed) {
    this.rootView_ = rootView_;
    this.cbTtsFollowSys = cbTtsFollowSys;
    this.ivDir = ivDir;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPlayPrev = ivPlayPrev;
    this.ivSetting = ivSetting;
    this.ivStop = ivStop;
    this.ivTimer = ivTimer;
    this.ivToBackstage = ivToBackstage;
    this.ivTtsSpeechAdd = ivTtsSpeechAdd;
    this.ivTtsSpeechReduce = ivTtsSpeechReduce;
    this.llDir = llDir;
    this.llSetting = llSetting;
    this.llToStop = llToStop;
    this.llTtsSpeechRate = llTtsSpeechRate;
    this.rootView = rootView;
    this.seekTimer = seekTimer;
    this.seekTtsSpeechRate = seekTtsSpeechRate;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvSetting = tvSetting;
    this.tvTimer = tvTimer;
    this.tvToBackstage = tvToBackstage;
    this.tvToDir = tvToDir;
    this.tvTtsSpeed = tvTtsSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params for the layout's top
   * view, so that view comes back without parent-based params until something adds it to a
   * container.
   */
  @NonNull
  public static LabReadingDialogReadAloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingDialogReadAloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because an attaching inflate returns the parent rather
    // than the layout's own top view, and bind needs that top view. Attaching, if asked for, is
    // done by hand afterwards.
    View root = inflater.inflate(R.layout.lab_reading_dialog_read_aloud, parent, false);
    // The parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order and reports only the first missing one. For
   * example, if both iv_dir and tv_tts_speed are absent, the error names iv_dir, because the
   * tts_speed lookup is never reached.
   */
  @NonNull
  public static LabReadingDialogReadAloudBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup can name the missing view.
    int id;
    // A break out of this labelled block skips the return and lands on the throw below, so leaving
    // the block by falling through can only mean a lookup failed.
    missingId: {
      id = R.id.cb_tts_follow_sys;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so a view with this id but of another class fails with a
      // ClassCastException rather than the missing-view error.
      ATESwitch cbTtsFollowSys = ViewBindings.findChildViewById(rootView, id);
      if (cbTtsFollowSys == null) {
        break missingId;
      }

      id = R.id.iv_dir;
      AppCompatImageView ivDir = ViewBindings.findChildViewById(rootView, id);
      if (ivDir == null) {
        break missingId;
      }

      id = R.id.iv_play_next;
      ImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_play_prev;
      ImageView ivPlayPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPrev == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.iv_timer;
      AppCompatImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.iv_to_backstage;
      AppCompatImageView ivToBackstage = ViewBindings.findChildViewById(rootView, id);
      if (ivToBackstage == null) {
        break missingId;
      }

      id = R.id.iv_tts_speech_add;
      AppCompatImageView ivTtsSpeechAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTtsSpeechAdd == null) {
        break missingId;
      }

      id = R.id.iv_tts_speech_reduce;
      AppCompatImageView ivTtsSpeechReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivTtsSpeechReduce == null) {
        break missingId;
      }

      id = R.id.ll_dir;
      LinearLayout llDir = ViewBindings.findChildViewById(rootView, id);
      if (llDir == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_to_stop;
      LinearLayout llToStop = ViewBindings.findChildViewById(rootView, id);
      if (llToStop == null) {
        break missingId;
      }

      id = R.id.ll_tts_SpeechRate;
      LinearLayout llTtsSpeechRate = ViewBindings.findChildViewById(rootView, id);
      if (llTtsSpeechRate == null) {
        break missingId;
      }

      // This is not a lookup and cannot break to the error. If the root is not a LinearLayout, the
      // cast throws a ClassCastException, and only after every earlier child was found.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.seek_timer;
      ATESeekBar seekTimer = ViewBindings.findChildViewById(rootView, id);
      if (seekTimer == null) {
        break missingId;
      }

      id = R.id.seek_tts_SpeechRate;
      ATESeekBar seekTtsSpeechRate = ViewBindings.findChildViewById(rootView, id);
      if (seekTtsSpeechRate == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_to_backstage;
      TextView tvToBackstage = ViewBindings.findChildViewById(rootView, id);
      if (tvToBackstage == null) {
        break missingId;
      }

      id = R.id.tv_to_dir;
      TextView tvToDir = ViewBindings.findChildViewById(rootView, id);
      if (tvToDir == null) {
        break missingId;
      }

      id = R.id.tv_tts_speed;
      TextView tvTtsSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTtsSpeed == null) {
        break missingId;
      }

      // The root is handed over twice, once as the private root for getRoot and once, through
      // rootView2, as the public rootView field.
      return new LabReadingDialogReadAloudBinding((LinearLayout) rootView, cbTtsFollowSys, ivDir,
          ivPlayNext, ivPlayPause, ivPlayPrev, ivSetting, ivStop, ivTimer, ivToBackstage,
          ivTtsSpeechAdd, ivTtsSpeechReduce, llDir, llSetting, llToStop, llTtsSpeechRate, rootView2,
          seekTimer, seekTtsSpeechRate, tvNext, tvPre, tvSetting, tvTimer, tvToBackstage, tvToDir,
          tvTtsSpeed);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
