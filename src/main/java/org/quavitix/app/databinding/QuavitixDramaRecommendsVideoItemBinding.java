/*
 * Binds an item layout holding a cover image, a player container, a loading indicator, an error
 * panel with image, message and retry text, and a VIP episode tip view. inflate creates
 * R.layout.quavitix_drama_recommends_video_item and passes it to bind. bind resolves the eight
 * children by id in field order and either returns a complete binding or throws on the first
 * missing one. The binding sets no visibility or content itself; callers switch between cover,
 * player, loading and error views through the fields.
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
import org.dalsano.player.widget.VIPEpisodeTipCellView;

/**
 * Binding for R.layout.quavitix_drama_recommends_video_item; flRoot is the root ConstraintLayout
 * itself, so rootView and flRoot are the same view.
 */
public final class QuavitixDramaRecommendsVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnErrorRetry;

  @NonNull
  public final FrameLayout flPlayerContainer;

  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final VIPEpisodeTipCellView vipEpisodeTipView;

  private QuavitixDramaRecommendsVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnErrorRetry, @NonNull FrameLayout flPlayerContainer,
      @NonNull ConstraintLayout flRoot, @NonNull ImageView ivCover,
      @NonNull ImageView ivErrorImage, @NonNull LinearLayout llError,
      @NonNull ENDownloadView loading, @NonNull TextView tvErrorMessage,
      @NonNull VIPEpisodeTipCellView vipEpisodeTipView) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.flPlayerContainer = flPlayerContainer;
    this.flRoot = flRoot;
    this.ivCover = ivCover;
    this.ivErrorImage = ivErrorImage;
    this.llError = llError;
    this.loading = loading;
    this.tvErrorMessage = tvErrorMessage;
    this.vipEpisodeTipView = vipEpisodeTipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixDramaRecommendsVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixDramaRecommendsVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; when attachToParent is false the
    // caller must add the root itself, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.quavitix_drama_recommends_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixDramaRecommendsVideoItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the exception below names the first view not found, and
    // the lookup order follows the field order, starting with btn_error_retry.
    int id;
    missingId: {
      id = R.id.btn_error_retry;
      TextView btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.fl_player_container;
      FrameLayout flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerContainer == null) {
        break missingId;
      }

      // The root cast sits between lookups: if btn_error_retry or fl_player_container is missing,
      // the missing-id exception wins, but once both are found a root that is not a
      // ConstraintLayout fails here before iv_cover is checked.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_error_image;
      ImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.vip_episode_tip_view;
      VIPEpisodeTipCellView vipEpisodeTipView = ViewBindings.findChildViewById(rootView, id);
      if (vipEpisodeTipView == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and flRoot already holds the same reference, so
      // the two fields differ only in name.
      return new QuavitixDramaRecommendsVideoItemBinding((ConstraintLayout) rootView, btnErrorRetry,
          flPlayerContainer, flRoot, ivCover, ivErrorImage, llError, loading, tvErrorMessage,
          vipEpisodeTipView);
    }
    // getResourceName turns the stored int id into a readable resource name for the message, and
    // it throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
