/*
 * Binds a shelf grid item on a LinearLayout root, exposing three images (audio flag, cover, drama
 * flag) and three text views for name, status and summary. inflate builds the root and passes it
 * to bind. bind finds the six children by ID in order and throws on the first one missing; only
 * then does it cast the root and build the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * Created only by bind, so holding an instance means all six child views were present.
 */
public final class ShelfItemDramaGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudioFlag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDramaFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSummary;

  private ShelfItemDramaGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAudioFlag, @NonNull ImageView ivCover, @NonNull ImageView ivDramaFlag,
      @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.ivAudioFlag = ivAudioFlag;
    this.ivCover = ivCover;
    this.ivDramaFlag = ivDramaFlag;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfItemDramaGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelfItemDramaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and the addView below attaches instead, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shelf_item_drama_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfItemDramaGridBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, so a missing view is reported by name.
    int id;
    missingId: {
      // The first null lookup ends the block with id still set to that ID; if iv_cover is missing,
      // iv_drama_flag and the IDs after it are never searched.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ShelfItemDramaGridBinding((LinearLayout) rootView, ivAudioFlag, ivCover,
          ivDramaFlag, tvName, tvStatus, tvSummary);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
