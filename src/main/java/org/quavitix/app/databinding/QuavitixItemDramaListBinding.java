/*
 * Gives typed access to the views of a quavitix_item_drama_list row: a play button, a
 * CoverImageView cover and name, summary and tvLasttime TextViews. Either inflate overload builds
 * the tree from R.layout and hands its root to bind. bind looks the children up in field order and
 * passes them to the private constructor, or throws with the first missing id.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.CoverImageView;

/**
 * Binds quavitix_item_drama_list; cvContent and the root are the same ConstraintLayout object.
 */
public final class QuavitixItemDramaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final ConstraintLayout cvContent;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final TextView tvLasttime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSummary;

  private QuavitixItemDramaListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPlay,
      @NonNull ConstraintLayout cvContent, @NonNull CoverImageView ivCover,
      @NonNull TextView tvLasttime, @NonNull TextView tvName, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.cvContent = cvContent;
    this.ivCover = ivCover;
    this.tvLasttime = tvLasttime;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemDramaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemDramaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the row root; the addView below attaches it
    // instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quavitix_item_drama_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemDramaListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // btn_play is checked first, so a row missing both it and iv_cover reports btn_play.
      id = R.id.btn_play;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      // No id lookup and no null check here. The cast throws ClassCastException if the layout root
      // is not a ConstraintLayout, and it does so before any later child is looked up.
      ConstraintLayout cvContent = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_lasttime;
      TextView tvLasttime = ViewBindings.findChildViewById(rootView, id);
      if (tvLasttime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only when all five looked-up children are non-null; the root is cast again for the
      // rootView field.
      return new QuavitixItemDramaListBinding((ConstraintLayout) rootView, btnPlay, cvContent,
          ivCover, tvLasttime, tvName, tvSummary);
    }
    // Converted to a package:type/entry name so the exception message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
