/*
 * Holds typed references to the views of the drama history item layout, so callers can reach them
 * without repeated id lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up eleven child views by id in a fixed order and passes them, with the root, to
 * the private constructor. A missing child stops the lookups at once and raises a
 * NullPointerException naming that id, so a binding is never built with only some of its views.
 * The root must be a FrameLayout, because bind casts it.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.TagsLayout;

public final class QuavitixItemDramaHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same View that was passed to bind,
   * cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ConstraintLayout cvContent;

  @NonNull
  public final FrameLayout cvCover;

  @NonNull
  public final ImageView ivAudioFlag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDramaFlag;

  @NonNull
  public final TagsLayout tags;

  @NonNull
  public final TextView tvLasttime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSummary;

  private QuavitixItemDramaHistoryBinding(@NonNull FrameLayout rootView, @NonNull TextView btnPlay,
                                         @NonNull CardView cardRoot, @NonNull ConstraintLayout cvContent,
                                         @NonNull FrameLayout cvCover, @NonNull ImageView ivAudioFlag,
                                         @NonNull ImageView ivCover, @NonNull ImageView ivDramaFlag,
                                         @NonNull TagsLayout tags, @NonNull TextView tvLasttime,
                                         @NonNull TextView tvName, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.cardRoot = cardRoot;
    this.cvContent = cvContent;
    this.cvCover = cvCover;
    this.ivAudioFlag = ivAudioFlag;
    this.ivCover = ivCover;
    this.ivDramaFlag = ivDramaFlag;
    this.tags = tags;
    this.tvLasttime = tvLasttime;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static QuavitixItemDramaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemDramaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes the inflater return the layout's own root
    // rather than the parent, so bind always gets the item view; a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.quavitix_item_drama_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemDramaHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out to the throw below, and id still holds the id being searched.
    // For example, if btn_play is found but card_root is not, id is left at R.id.card_root and the
    // message names that entry.
    missingId: {
      id = R.id.btn_play;
      // findChildViewById searches below rootView and yields null when no view has the id, which
      // is what each check tests.
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.card_root;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.cv_content;
      ConstraintLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cv_cover;
      FrameLayout cvCover = ViewBindings.findChildViewById(rootView, id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.iv_audio_flag;
      ImageView ivAudioFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioFlag == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_drama_flag;
      ImageView ivDramaFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDramaFlag == null) {
        break missingId;
      }

      id = R.id.tags;
      TagsLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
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

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new QuavitixItemDramaHistoryBinding((FrameLayout) rootView, btnPlay, cardRoot, cvContent,
          cvCover, ivAudioFlag, ivCover, ivDramaFlag, tags, tvLasttime, tvName, tvSummary);
    }
    // getResourceName gives the package:type/entry name, so the message is readable rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
