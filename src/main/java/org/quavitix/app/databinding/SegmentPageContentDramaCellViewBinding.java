/*
 * Binds a drama cell layout with a ConstraintLayout root, exposing the cover image, an inner
 * ConstraintLayout for drama info and three text views. inflate creates the root from the layout
 * and passes it to bind. bind finds five children by ID in a fixed order, casts the root, and
 * throws if any child is missing.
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

public final class SegmentPageContentDramaCellViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * A nested ConstraintLayout found by ID, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout llDramaInfo;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  private SegmentPageContentDramaCellViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ConstraintLayout llDramaInfo, @NonNull TextView tvTop,
      @NonNull TextView txtDesc, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llDramaInfo = llDramaInfo;
    this.tvTop = tvTop;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentPageContentDramaCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentPageContentDramaCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.segment_page_content_drama_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentPageContentDramaCellViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, so a missing view is reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so a layout missing both tv_top and
      // txt_title reports tv_top.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_drama_info;
      ConstraintLayout llDramaInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDramaInfo == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast root must be a ConstraintLayout, or a ClassCastException is thrown even after
      // every child has been found.
      return new SegmentPageContentDramaCellViewBinding((ConstraintLayout) rootView, ivCover,
          llDramaInfo, tvTop, txtDesc, txtTitle);
    }
    // Turns the failed ID back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
