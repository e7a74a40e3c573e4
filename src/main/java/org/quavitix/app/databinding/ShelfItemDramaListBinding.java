/*
 * Wraps one inflated row layout so callers reach its cover image, two flag icons, four text fields
 * and two overlay views through typed fields instead of repeated lookups. Both inflate methods
 * create the row from R.layout.shelf_item_drama_list and pass its root to bind, which looks up
 * every required child and builds an immutable holder. bind can also be called on a row inflated
 * elsewhere. The root must be a ConstraintLayout, and any missing child makes bind throw instead
 * of returning a partial object.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class ShelfItemDramaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both arguments, so this
   * field needs no lookup of its own.
   */
  @NonNull
  public final ConstraintLayout cvContent;

  @NonNull
  public final ImageView ivAudioFlag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDramaFlag;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final View vwForeground;

  @NonNull
  public final View vwSelect;

  private ShelfItemDramaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvContent, @NonNull ImageView ivAudioFlag,
      @NonNull ImageView ivCover, @NonNull ImageView ivDramaFlag, @NonNull TextView tvBrief,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvSummary,
      @NonNull View vwForeground, @NonNull View vwSelect) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.ivAudioFlag = ivAudioFlag;
    this.ivCover = ivCover;
    this.ivDramaFlag = ivDramaFlag;
    this.tvBrief = tvBrief;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvSummary = tvSummary;
    this.vwForeground = vwForeground;
    this.vwSelect = vwSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfItemDramaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent, so no container supplies layout parameters and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelfItemDramaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the row root and not the parent;
    // the parent only shapes layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.shelf_item_drama_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfItemDramaListBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break the error below names the exact view that was
    // absent.
    int id;
    // Lookups run in a fixed order and the first null leaves the block. For example, if tv_brief
    // is missing, the three image views were found, id holds R.id.tv_brief, the last four lookups
    // never run, and that name goes into the exception.
    missingId: {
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

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.vw_foreground;
      View vwForeground = ViewBindings.findChildViewById(rootView, id);
      if (vwForeground == null) {
        break missingId;
      }

      id = R.id.vw_select;
      View vwSelect = ViewBindings.findChildViewById(rootView, id);
      if (vwSelect == null) {
        break missingId;
      }

      // Both casts throw ClassCastException unless the row root is a ConstraintLayout, even when
      // every child was found.
      return new ShelfItemDramaListBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          ivAudioFlag, ivCover, ivDramaFlag, tvBrief, tvName, tvStatus, tvSummary, vwForeground,
          vwSelect);
    }
    // Turns the numeric ID into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
