/*
 * Binds the splash layout, whose FrameLayout root contains constraint and frame layouts, images, a
 * progress bar and text views. inflate builds the tree and passes it to bind. bind looks up
 * thirteen children by id in a fixed order, leaves at the first missing one, and otherwise hands
 * them to the constructor. One field, llSplash, is not looked up at all but is taken from the root
 * itself, so getRoot and llSplash return the same view.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class ActSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoundLogo;

  @NonNull
  public final ConstraintLayout clUserGuide;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flSplash;

  @NonNull
  public final ImageView ivFullscreenLogo;

  @NonNull
  public final ImageView ivRoundLogo;

  @NonNull
  public final ConstraintLayout llDefaultSplash;

  @NonNull
  public final LinearLayout llLoadingProgress;

  /**
   * Always the same object as rootView, because bind assigns the root here instead of searching
   * for a child.
   */
  @NonNull
  public final FrameLayout llSplash;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView txtBottomTip;

  @NonNull
  public final TextView txtDefaultSlogon;

  private ActSplashBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoundLogo,
      @NonNull ConstraintLayout clUserGuide, @NonNull FrameLayout flAd, @NonNull FrameLayout flSplash,
      @NonNull ImageView ivFullscreenLogo, @NonNull ImageView ivRoundLogo,
      @NonNull ConstraintLayout llDefaultSplash, @NonNull LinearLayout llLoadingProgress,
      @NonNull FrameLayout llSplash, @NonNull ProgressBar loadingProgress,
      @NonNull TextView tvProcess, @NonNull TextView tvTimer, @NonNull TextView txtBottomTip,
      @NonNull TextView txtDefaultSlogon) {
    this.rootView = rootView;
    this.clRoundLogo = clRoundLogo;
    this.clUserGuide = clUserGuide;
    this.flAd = flAd;
    this.flSplash = flSplash;
    this.ivFullscreenLogo = ivFullscreenLogo;
    this.ivRoundLogo = ivRoundLogo;
    this.llDefaultSplash = llDefaultSplash;
    this.llLoadingProgress = llLoadingProgress;
    this.llSplash = llSplash;
    this.loadingProgress = loadingProgress;
    this.tvProcess = tvProcess;
    this.tvTimer = tvTimer;
    this.txtBottomTip = txtBottomTip;
    this.txtDefaultSlogon = txtDefaultSlogon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root; the actual attach is
    // done separately below.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the fields. If clRoundLogo and clUserGuide exist but fl_ad
      // does not, the block is left with id equal to R.id.fl_ad, and the later ids are never
      // searched.
      id = R.id.cl_round_logo;
      ConstraintLayout clRoundLogo = ViewBindings.findChildViewById(rootView, id);
      if (clRoundLogo == null) {
        break missingId;
      }

      id = R.id.cl_user_guide;
      ConstraintLayout clUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (clUserGuide == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_splash;
      FrameLayout flSplash = ViewBindings.findChildViewById(rootView, id);
      if (flSplash == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen_logo;
      ImageView ivFullscreenLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreenLogo == null) {
        break missingId;
      }

      id = R.id.iv_round_logo;
      ImageView ivRoundLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundLogo == null) {
        break missingId;
      }

      id = R.id.ll_default_splash;
      ConstraintLayout llDefaultSplash = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultSplash == null) {
        break missingId;
      }

      id = R.id.ll_loading_progress;
      LinearLayout llLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingProgress == null) {
        break missingId;
      }

      // There is no lookup or null check here. findChildViewById only searches beneath rootView,
      // so the root's own id would not be found. The root is cast and reused instead, and the cast
      // fails with a ClassCastException if the root is not a FrameLayout.
      FrameLayout llSplash = (FrameLayout) rootView;

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.txt_bottom_tip;
      TextView txtBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTip == null) {
        break missingId;
      }

      id = R.id.txt_default_slogon;
      TextView txtDefaultSlogon = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultSlogon == null) {
        break missingId;
      }

      // The first argument and llSplash are the same cast view, so rootView and llSplash refer to
      // one object.
      return new ActSplashBinding((FrameLayout) rootView, clRoundLogo, clUserGuide, flAd, flSplash,
          ivFullscreenLogo, ivRoundLogo, llDefaultSplash, llLoadingProgress, llSplash,
          loadingProgress, tvProcess, tvTimer, txtBottomTip, txtDefaultSlogon);
    }
    // Resolves the id left by the last assignment before the break into its resource name, for
    // example a name ending in id/fl_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
