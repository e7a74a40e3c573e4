/*
 * Binds the activity_video_player layout, which has a ConstraintLayout root, to ten typed child
 * views, including a DramaVideoPlayer, an ENDownloadView and several text, image and linear layout
 * children. inflate creates the tree and delegates to bind, and bind can also be called on a tree
 * inflated elsewhere. The binding holds no state beyond these final references, so each field
 * points at the same view for the life of the object.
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

import moe.codeest.enviews.ENDownloadView;

import org.quavitix.app.R;
import org.dalsano.player.widget.DramaVideoPlayer;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView btnRetry;

  @NonNull
  public final ENDownloadView idLoading;

  @NonNull
  public final LinearLayout llReportError;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView txtTipInfo;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final DramaVideoPlayer videoPlayer;

  /**
   * Reached only from bind after every lookup has succeeded, which is what lets every field be
   * marked NonNull.
   */
  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull ImageView btnRetry, @NonNull ENDownloadView idLoading,
      @NonNull LinearLayout llReportError, @NonNull LinearLayout llTopBar,
      @NonNull ImageView topBack, @NonNull TextView tvReport, @NonNull TextView txtTipInfo,
      @NonNull TextView txtTitle, @NonNull DramaVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnRetry = btnRetry;
    this.idLoading = idLoading;
    this.llReportError = llReportError;
    this.llTopBar = llTopBar;
    this.topBack = topBack;
    this.tvReport = tvReport;
    this.txtTipInfo = txtTipInfo;
    this.txtTitle = txtTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no parent-derived layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. Passing true would return
    // parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    // When this is true, parent has to be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, adView first and video_player last, and the first id that
    // yields null ends the block, with id keeping that value for the message below. For example,
    // if txt_tip_info is missing, btn_retry through tv_report are found first and the throw then
    // reports txt_tip_info.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      ImageView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.id_loading;
      ENDownloadView idLoading = ViewBindings.findChildViewById(rootView, id);
      if (idLoading == null) {
        break missingId;
      }

      id = R.id.ll_report_error;
      LinearLayout llReportError = ViewBindings.findChildViewById(rootView, id);
      if (llReportError == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.txt_tip_info;
      TextView txtTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtTipInfo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      DramaVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and any other root throws
      // ClassCastException here.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, adView, btnRetry,
          idLoading, llReportError, llTopBar, topBack, tvReport, txtTipInfo, txtTitle, videoPlayer);
    }
    // Reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
