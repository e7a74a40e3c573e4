/*
 * Binds the activity_yt_video_player layout, rooted at a ConstraintLayout, to eight typed children
 * such as a YTDramaVideoPlayer, a VIPEpisodeTipCellView and an ENDownloadView. Both inflate
 * methods build the tree from the layout resource and end in bind, while bind alone serves a tree
 * inflated by other code. A binding exists only when all eight views were found, so callers can
 * use its fields without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.codeest.enviews.ENDownloadView;

import org.quavitix.app.R;
import org.dalsano.player.widget.VIPEpisodeTipCellView;
import org.dalsano.player.yt.YTDramaVideoPlayer;

public final class ActivityYtVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRetry;

  @NonNull
  public final ENDownloadView idLoading;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final TextView txtTipInfo;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final YTDramaVideoPlayer videoPlayer;

  @NonNull
  public final VIPEpisodeTipCellView vipEpisodeTipView;

  /**
   * Private, so bind is the only way to build an instance, and its checks always run first.
   */
  private ActivityYtVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnRetry, @NonNull ENDownloadView idLoading,
      @NonNull LinearLayout llTopBar, @NonNull ImageView topBack, @NonNull TextView txtTipInfo,
      @NonNull TextView txtTitle, @NonNull YTDramaVideoPlayer videoPlayer,
      @NonNull VIPEpisodeTipCellView vipEpisodeTipView) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.idLoading = idLoading;
    this.llTopBar = llTopBar;
    this.topBack = topBack;
    this.txtTipInfo = txtTipInfo;
    this.txtTitle = txtTitle;
    this.videoPlayer = videoPlayer;
    this.vipEpisodeTipView = vipEpisodeTipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYtVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot in the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYtVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned view is the
    // layout root that bind expects, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_yt_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYtVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. If btn_retry is missing, the remaining seven ids are never searched.
    missingId: {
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
      YTDramaVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.vip_episode_tip_view;
      VIPEpisodeTipCellView vipEpisodeTipView = ViewBindings.findChildViewById(rootView, id);
      if (vipEpisodeTipView == null) {
        break missingId;
      }

      // Every local here is non-null, because each null result left the block above.
      return new ActivityYtVideoPlayerBinding((ConstraintLayout) rootView, btnRetry, idLoading,
          llTopBar, topBack, txtTipInfo, txtTitle, videoPlayer, vipEpisodeTipView);
    }
    // The resulting NullPointerException message is "Missing required view with ID: " followed by
    // the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
