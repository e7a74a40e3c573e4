/*
 * Gives typed access to the views of the yt_drama_player_widget_layout layout, so callers can
 * reach the player view, its overlays, and the lock, follow and settings controls without repeated
 * ID lookups. Callers get an instance from one of the inflate methods, which inflate the layout
 * and pass its root to bind, or by calling bind on a tree inflated elsewhere. bind resolves every
 * child ID against that root and builds the object only when all of them are found, so every field
 * is non-null once an instance exists. The instance holds nothing besides these final references.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import moe.codeest.enviews.ENDownloadView;

import org.quavitix.app.R;
import org.dalsano.player.widget.PlayerZoomSettingsDialog;
import org.dalsano.player.yt.YtVideoPlayerInfoWidget;
import org.dalsano.player.yt.YtVideoPlayerSeekWidget;

public final class YtDramaPlayerWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEpisodeInfo;

  @NonNull
  public final ConstraintLayout clPlayerRoot;

  @NonNull
  public final FrameLayout fullPlayerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCc;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFollowDrama;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final YtVideoPlayerInfoWidget layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDramaInfo;

  @NonNull
  public final YtVideoPlayerSeekWidget llEpisodeInfoContainer;

  @NonNull
  public final LinearLayoutCompat llFollowDrama;

  @NonNull
  public final FrameLayout llLockScreen;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final View panel;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView tvFollowDrama;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVideoDesc1;

  @NonNull
  public final TextView txtVideoDesc2;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final ImageView ytPlayerLandscape;

  @NonNull
  public final PlayerZoomSettingsDialog ytPlayerQualityDialog;

  /**
   * Private, so the only path to an instance is through bind, which passes a non-null value for
   * every argument in field order.
   */
  private YtDramaPlayerWidgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEpisodeInfo, @NonNull ConstraintLayout clPlayerRoot,
      @NonNull FrameLayout fullPlayerContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivCc, @NonNull ImageView ivCover, @NonNull ImageView ivFollowDrama,
      @NonNull ImageView ivSettings, @NonNull YtVideoPlayerInfoWidget layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDramaInfo, @NonNull YtVideoPlayerSeekWidget llEpisodeInfoContainer,
      @NonNull LinearLayoutCompat llFollowDrama, @NonNull FrameLayout llLockScreen,
      @NonNull ENDownloadView loading, @NonNull ImageView lockScreen, @NonNull View panel,
      @NonNull FrameLayout playerContainer, @NonNull ImageView start,
      @NonNull TextView tvFollowDrama, @NonNull TextView txtTitle,
      @NonNull TextView txtVideoDesc1, @NonNull TextView txtVideoDesc2,
      @NonNull YouTubePlayerView youtubePlayerView, @NonNull ImageView ytPlayerLandscape,
      @NonNull PlayerZoomSettingsDialog ytPlayerQualityDialog) {
    this.rootView = rootView;
    this.clEpisodeInfo = clEpisodeInfo;
    this.clPlayerRoot = clPlayerRoot;
    this.fullPlayerContainer = fullPlayerContainer;
    this.ivBack = ivBack;
    this.ivCc = ivCc;
    this.ivCover = ivCover;
    this.ivFollowDrama = ivFollowDrama;
    this.ivSettings = ivSettings;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llBottom = llBottom;
    this.llDramaInfo = llDramaInfo;
    this.llEpisodeInfoContainer = llEpisodeInfoContainer;
    this.llFollowDrama = llFollowDrama;
    this.llLockScreen = llLockScreen;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.panel = panel;
    this.playerContainer = playerContainer;
    this.start = start;
    this.tvFollowDrama = tvFollowDrama;
    this.txtTitle = txtTitle;
    this.txtVideoDesc1 = txtVideoDesc1;
    this.txtVideoDesc2 = txtVideoDesc2;
    this.youtubePlayerView = youtubePlayerView;
    this.ytPlayerLandscape = ytPlayerLandscape;
    this.ytPlayerQualityDialog = ytPlayerQualityDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtDramaPlayerWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's XML
    // size attributes are not applied until the caller adds it somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtDramaPlayerWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. That way parent still turns the root's XML layout
    // attributes into params, and the inflater returns the layout root rather than the parent.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.yt_drama_player_widget_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so by the time the child lookups run, the root already sits
    // in its parent.
    return bind(root);
  }

  @NonNull
  public static YtDramaPlayerWidgetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup shares one failure exit: a null result breaks out of this labeled block while
    // id still holds the ID that failed. No later ID is checked after that.
    missingId: {
      id = R.id.cl_episode_info;
      // Lookups run in this fixed order, from cl_episode_info to yt_player_quality_dialog. A view
      // found under an ID must match the local variable's type, or the assignment throws
      // ClassCastException before any null check.
      ConstraintLayout clEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clEpisodeInfo == null) {
        break missingId;
      }

      id = R.id.full_player_container;
      FrameLayout fullPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullPlayerContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cc;
      ImageView ivCc = ViewBindings.findChildViewById(rootView, id);
      if (ivCc == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_follow_drama;
      ImageView ivFollowDrama = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowDrama == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      YtVideoPlayerInfoWidget layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_drama_info;
      LinearLayout llDramaInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDramaInfo == null) {
        break missingId;
      }

      id = R.id.ll_episode_info_container;
      YtVideoPlayerSeekWidget llEpisodeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEpisodeInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_follow_drama;
      LinearLayoutCompat llFollowDrama = ViewBindings.findChildViewById(rootView, id);
      if (llFollowDrama == null) {
        break missingId;
      }

      id = R.id.ll_lock_screen;
      FrameLayout llLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (llLockScreen == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_follow_drama;
      TextView tvFollowDrama = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowDrama == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_video_desc1;
      TextView txtVideoDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoDesc1 == null) {
        break missingId;
      }

      id = R.id.txt_video_desc2;
      TextView txtVideoDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoDesc2 == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      id = R.id.yt_player_landscape;
      ImageView ytPlayerLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ytPlayerLandscape == null) {
        break missingId;
      }

      id = R.id.yt_player_quality_dialog;
      PlayerZoomSettingsDialog ytPlayerQualityDialog = ViewBindings.findChildViewById(rootView, id);
      if (ytPlayerQualityDialog == null) {
        break missingId;
      }

      // Reached only when all the lookups above succeeded. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException and no binding is created.
      ConstraintLayout clPlayerRoot = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as clPlayerRoot, which is why those
      // two fields share one object.
      return new YtDramaPlayerWidgetLayoutBinding((ConstraintLayout) rootView, clEpisodeInfo,
          clPlayerRoot, fullPlayerContainer, ivBack, ivCc, ivCover, ivFollowDrama,
          ivSettings, layoutBottom, layoutTop, llBottom, llDramaInfo, llEpisodeInfoContainer,
          llFollowDrama, llLockScreen, loading, lockScreen, panel, playerContainer, start,
          tvFollowDrama, txtTitle, txtVideoDesc1, txtVideoDesc2, youtubePlayerView,
          ytPlayerLandscape, ytPlayerQualityDialog);
    }
    // Reached only through a break. For example, if iv_cc and panel were both absent, iv_cc is
    // checked first, so id still holds R.id.iv_cc. The message then names only that ID, in the
    // full package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
