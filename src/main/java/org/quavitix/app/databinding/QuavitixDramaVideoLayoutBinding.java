/*
 * Holds typed references to the views of the quavitix_drama_video_layout resource, whose root is a
 * ConstraintLayout. A caller gets an instance in one of two ways: inflate builds the view tree and
 * passes it to bind, or the caller calls bind directly on a tree that is already inflated. bind
 * looks up each required child by resource id in a fixed order and throws at the first one it
 * cannot find, so an instance exists only when every view was found. The private constructor just
 * stores those references, and getRoot hands back the top of the tree.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.codeest.enviews.ENDownloadView;

import org.quavitix.app.R;
import org.dalsano.player.widget.PlayerZoomSettingsDialog;

/**
 * Every field is final and is assigned once in the private constructor, which only bind calls, so
 * the references never change after construction and all of them point into the one tree under
 * rootView.
 */
public final class QuavitixDramaVideoLayoutBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; it is the same object stored in clPlayerRoot,
   * because bind passes the one cast rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final ConstraintLayout clEpisodeInfo;

  /**
   * Not looked up by id: bind assigns the root view itself here, so clPlayerRoot == getRoot() and
   * a change to its layout affects the whole tree.
   */
  @NonNull
  public final ConstraintLayout clPlayerRoot;

  @NonNull
  public final TextView current;

  @NonNull
  public final FrameLayout flUnticketInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCc;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFollowDrama;

  @NonNull
  public final ImageView ivPlayerMode;

  @NonNull
  public final ImageView ivPlayerPipMode;

  @NonNull
  public final ImageView ivRateup;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUnticket;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCcInfo;

  @NonNull
  public final LinearLayout llDramaInfo;

  @NonNull
  public final LinearLayout llEpisodeInfoContainer;

  @NonNull
  public final LinearLayoutCompat llFollowDrama;

  @NonNull
  public final FrameLayout llLockScreen;

  @NonNull
  public final LinearLayoutCompat llRateup;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llUnticketInfo;

  @NonNull
  public final LinearLayout llVideoBrief;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView lockScreen;

  /**
   * A child view of this tree, located by its id through ViewBindings.findChildViewById like the
   * other fields.
   */
  @NonNull
  public final PlayerZoomSettingsDialog playerZoomDialog;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final SubtitleView subTitleView;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvBrief2;

  @NonNull
  public final TextView tvFollowDrama;

  @NonNull
  public final TextView tvRateup;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVideoDesc1;

  @NonNull
  public final TextView txtVideoDesc2;

  @NonNull
  public final TextView txtVideoSubTitle;

  @NonNull
  public final TextView txtVideoTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument list in bind must follow this parameter order exactly: thirteen parameters are
   * TextView and eleven are ImageView, so a swap between two of the same type would still compile
   * but wire the wrong view to a field.
   */
  private QuavitixDramaVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bottomProgressbar, @NonNull ConstraintLayout clEpisodeInfo,
      @NonNull ConstraintLayout clPlayerRoot, @NonNull TextView current,
      @NonNull FrameLayout flUnticketInfo, @NonNull ImageView ivBack, @NonNull ImageView ivCc,
      @NonNull ImageView ivCover, @NonNull ImageView ivFollowDrama, @NonNull ImageView ivPlayerMode,
      @NonNull ImageView ivPlayerPipMode, @NonNull ImageView ivRateup, @NonNull ImageView ivShare,
      @NonNull ImageView ivUnticket, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCcInfo, @NonNull LinearLayout llDramaInfo,
      @NonNull LinearLayout llEpisodeInfoContainer, @NonNull LinearLayoutCompat llFollowDrama,
      @NonNull FrameLayout llLockScreen, @NonNull LinearLayoutCompat llRateup,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llUnticketInfo,
      @NonNull LinearLayout llVideoBrief, @NonNull ENDownloadView loading,
      @NonNull ImageView lockScreen, @NonNull PlayerZoomSettingsDialog playerZoomDialog,
      @NonNull SeekBar progress, @NonNull ImageView start, @NonNull SubtitleView subTitleView,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb, @NonNull TextView total,
      @NonNull TextView tvBrief, @NonNull TextView tvBrief2, @NonNull TextView tvFollowDrama,
      @NonNull TextView tvRateup, @NonNull TextView tvReport, @NonNull TextView tvSubtitle,
      @NonNull TextView txtTitle, @NonNull TextView txtVideoDesc1, @NonNull TextView txtVideoDesc2,
      @NonNull TextView txtVideoSubTitle, @NonNull TextView txtVideoTitle) {
    this.rootView = rootView;
    this.bottomProgressbar = bottomProgressbar;
    this.clEpisodeInfo = clEpisodeInfo;
    this.clPlayerRoot = clPlayerRoot;
    this.current = current;
    this.flUnticketInfo = flUnticketInfo;
    this.ivBack = ivBack;
    this.ivCc = ivCc;
    this.ivCover = ivCover;
    this.ivFollowDrama = ivFollowDrama;
    this.ivPlayerMode = ivPlayerMode;
    this.ivPlayerPipMode = ivPlayerPipMode;
    this.ivRateup = ivRateup;
    this.ivShare = ivShare;
    this.ivUnticket = ivUnticket;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llBottom = llBottom;
    this.llCcInfo = llCcInfo;
    this.llDramaInfo = llDramaInfo;
    this.llEpisodeInfoContainer = llEpisodeInfoContainer;
    this.llFollowDrama = llFollowDrama;
    this.llLockScreen = llLockScreen;
    this.llRateup = llRateup;
    this.llReport = llReport;
    this.llUnticketInfo = llUnticketInfo;
    this.llVideoBrief = llVideoBrief;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.playerZoomDialog = playerZoomDialog;
    this.progress = progress;
    this.start = start;
    this.subTitleView = subTitleView;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.total = total;
    this.tvBrief = tvBrief;
    this.tvBrief2 = tvBrief2;
    this.tvFollowDrama = tvFollowDrama;
    this.tvRateup = tvRateup;
    this.tvReport = tvReport;
    this.tvSubtitle = tvSubtitle;
    this.txtTitle = txtTitle;
    this.txtVideoDesc1 = txtVideoDesc1;
    this.txtVideoDesc2 = txtVideoDesc2;
    this.txtVideoSubTitle = txtVideoSubTitle;
    this.txtVideoTitle = txtVideoTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root's concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container to build LayoutParams from; the
   * root's layout_* attributes are not applied as LayoutParams until the view is added somewhere
   * with its own params.
   */
  @NonNull
  public static QuavitixDramaVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams for the root that suit the parent's type,
   * even when nothing is attached. Precondition: if attachToParent is true, parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static QuavitixDramaVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here: with true, LayoutInflater.inflate would return parent instead of
    // the new root, and bind would then search parent and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.quavitix_drama_video_layout, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child before bind runs, so if a view turns out to
      // be missing, the exception is thrown with the root already inside parent.
      parent.addView(root);
    }
    // bind runs the same id checks whether or not the root was attached.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout and a ConstraintLayout that holds every
   * id checked below. A root of another type fails with ClassCastException, but only after the
   * first two lookups succeed, because the cast comes after them.
   */
  @NonNull
  public static QuavitixDramaVideoLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    // A labeled block used as a forward jump: the success path returns from inside it, so control
    // leaves the block only through a break, and at that point id still holds the view that was
    // not found.
    missingId: {
      // Lookups follow field order, so when several ids are absent only the earliest is reported
      // (bottom_progressbar before cl_episode_info, and so on); restoring it may then expose the
      // next one.
      id = R.id.bottom_progressbar;
      // findChildViewById searches the views inside rootView and returns null when no id matches.
      // Its generic result is checked against the declared type on assignment, so a view with the
      // right id but the wrong class fails here with ClassCastException instead of the
      // missing-view error.
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.cl_episode_info;
      ConstraintLayout clEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clEpisodeInfo == null) {
        break missingId;
      }

      // No lookup and no change to id: the root itself serves as clPlayerRoot. If this cast fails,
      // the exception is ClassCastException, not the NullPointerException below.
      ConstraintLayout clPlayerRoot = (ConstraintLayout) rootView;

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fl_unticket_info;
      FrameLayout flUnticketInfo = ViewBindings.findChildViewById(rootView, id);
      if (flUnticketInfo == null) {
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

      id = R.id.iv_player_mode;
      ImageView ivPlayerMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerMode == null) {
        break missingId;
      }

      id = R.id.iv_player_pip_mode;
      ImageView ivPlayerPipMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPipMode == null) {
        break missingId;
      }

      id = R.id.iv_rateup;
      ImageView ivRateup = ViewBindings.findChildViewById(rootView, id);
      if (ivRateup == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_unticket;
      ImageView ivUnticket = ViewBindings.findChildViewById(rootView, id);
      if (ivUnticket == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cc_info;
      LinearLayout llCcInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCcInfo == null) {
        break missingId;
      }

      id = R.id.ll_drama_info;
      LinearLayout llDramaInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDramaInfo == null) {
        break missingId;
      }

      id = R.id.ll_episode_info_container;
      LinearLayout llEpisodeInfoContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_rateup;
      LinearLayoutCompat llRateup = ViewBindings.findChildViewById(rootView, id);
      if (llRateup == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_unticket_info;
      LinearLayout llUnticketInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUnticketInfo == null) {
        break missingId;
      }

      id = R.id.ll_video_brief;
      LinearLayout llVideoBrief = ViewBindings.findChildViewById(rootView, id);
      if (llVideoBrief == null) {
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

      id = R.id.player_zoom_dialog;
      PlayerZoomSettingsDialog playerZoomDialog = ViewBindings.findChildViewById(rootView, id);
      if (playerZoomDialog == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.sub_title_view;
      SubtitleView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_brief_2;
      TextView tvBrief2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief2 == null) {
        break missingId;
      }

      id = R.id.tv_follow_drama;
      TextView tvFollowDrama = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowDrama == null) {
        break missingId;
      }

      id = R.id.tv_rateup;
      TextView tvRateup = ViewBindings.findChildViewById(rootView, id);
      if (tvRateup == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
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

      id = R.id.txt_video_sub_title;
      TextView txtVideoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_video_title;
      TextView txtVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      // The cast repeats the one made for clPlayerRoot on the same object; it cannot fail here
      // because it already succeeded above.
      return new QuavitixDramaVideoLayoutBinding((ConstraintLayout) rootView, bottomProgressbar,
          clEpisodeInfo, clPlayerRoot, current, flUnticketInfo, ivBack, ivCc, ivCover,
          ivFollowDrama, ivPlayerMode, ivPlayerPipMode, ivRateup, ivShare, ivUnticket, layoutBottom,
          layoutTop, llBottom, llCcInfo, llDramaInfo, llEpisodeInfoContainer, llFollowDrama,
          llLockScreen, llRateup, llReport, llUnticketInfo, llVideoBrief, loading, lockScreen,
          playerZoomDialog, progress, start, subTitleView, surfaceContainer, thumb, total, tvBrief,
          tvBrief2, tvFollowDrama, tvRateup, tvReport, tvSubtitle, txtTitle, txtVideoDesc1,
          txtVideoDesc2, txtVideoSubTitle, txtVideoTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so an absent txt_title gives a message ending in id/txt_title instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it, and the failure appears
    // at bind time rather than later on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
