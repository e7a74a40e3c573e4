/*
 * Binds the chapter change-source dialog layout, a LinearLayout root, to thirteen typed child
 * views, among them two lists, two title bars, a RotateLoading, a bottom bar and a text view.
 * Either inflate overload builds the tree and defers to bind. bind looks up all thirteen children
 * one after another and only then constructs the immutable binding. The first absent id ends the
 * lookups and is reported by name in a NullPointerException, so a partially filled instance is
 * never created.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralderex.core.widget.TitleBarInReader;

import org.quavitix.app.R;
import org.dalsano.core.anima.RefreshProgressBar;
import org.dalsano.core.anima.RotateLoading;
import org.dalsano.core.app.widget.TitleBar;
import org.dalsano.core.app.widget.scroller.FastScrollRecyclerView;

public final class LabReadingDialogChapterChangeSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clToc;

  @NonNull
  public final FrameLayout flHideToc;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final ImageFilterView ivHideToc;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RotateLoading loadingToc;

  /**
   * Typed FastScrollRecyclerView, while recyclerViewToc is a plain RecyclerView. bind assigns each
   * lookup by its declared type, so swapping the two classes in the layout fails with
   * ClassCastException.
   */
  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewToc;

  @NonNull
  public final RefreshProgressBar refreshProgressBar;

  /**
   * Both toolBar and toolBarInreader are required, so the layout must contain a TitleBar under
   * tool_bar and a TitleBarInReader under tool_bar_inreader.
   */
  @NonNull
  public final TitleBar toolBar;

  @NonNull
  public final TitleBarInReader toolBarInreader;

  @NonNull
  public final TextView tvDur;

  /**
   * Only bind calls this, and only with non-null views, so the NonNull annotations on every field
   * hold for any instance.
   */
  private LabReadingDialogChapterChangeSourceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clToc, @NonNull FrameLayout flHideToc,
      @NonNull AppCompatImageView ivBottom, @NonNull ImageFilterView ivHideToc,
      @NonNull AppCompatImageView ivTop, @NonNull LinearLayout llBottomBar,
      @NonNull RotateLoading loadingToc, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewToc, @NonNull RefreshProgressBar refreshProgressBar,
      @NonNull TitleBar toolBar, @NonNull TitleBarInReader toolBarInreader,
      @NonNull TextView tvDur) {
    this.rootView = rootView;
    this.clToc = clToc;
    this.flHideToc = flHideToc;
    this.ivBottom = ivBottom;
    this.ivHideToc = ivHideToc;
    this.ivTop = ivTop;
    this.llBottomBar = llBottomBar;
    this.loadingToc = loadingToc;
    this.recyclerView = recyclerView;
    this.recyclerViewToc = recyclerViewToc;
    this.refreshProgressBar = refreshProgressBar;
    this.toolBar = toolBar;
    this.toolBarInreader = toolBarInreader;
    this.tvDur = tvDur;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingDialogChapterChangeSourceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, giving a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingDialogChapterChangeSourceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; attachToParent is honoured by the addView that
    // follows, so the view is added at most once.
    View root = inflater.inflate(R.layout.lab_reading_dialog_chapter_change_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingDialogChapterChangeSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in the listed order, cl_toc first and tv_dur last, and a break from any
    // of them jumps to the throw with id left at that lookup. For example, if every view up to
    // loading_toc exists but recycler_view does not, the message names recycler_view and the
    // searches from recycler_view_toc onward never run.
    missingId: {
      id = R.id.cl_toc;
      ConstraintLayout clToc = ViewBindings.findChildViewById(rootView, id);
      if (clToc == null) {
        break missingId;
      }

      id = R.id.fl_hide_toc;
      FrameLayout flHideToc = ViewBindings.findChildViewById(rootView, id);
      if (flHideToc == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_hide_toc;
      ImageFilterView ivHideToc = ViewBindings.findChildViewById(rootView, id);
      if (ivHideToc == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.loading_toc;
      RotateLoading loadingToc = ViewBindings.findChildViewById(rootView, id);
      if (loadingToc == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Assignment casts the generic result to FastScrollRecyclerView, so a plain RecyclerView
      // under recycler_view throws ClassCastException here instead of reaching the null check.
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_toc;
      RecyclerView recyclerViewToc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewToc == null) {
        break missingId;
      }

      id = R.id.refresh_progress_bar;
      RefreshProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      TitleBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tool_bar_inreader;
      TitleBarInReader toolBarInreader = ViewBindings.findChildViewById(rootView, id);
      if (toolBarInreader == null) {
        break missingId;
      }

      id = R.id.tv_dur;
      TextView tvDur = ViewBindings.findChildViewById(rootView, id);
      if (tvDur == null) {
        break missingId;
      }

      // Runs only if none of the thirteen lookups returned null; the cast to LinearLayout can
      // still throw ClassCastException if the root is of another type.
      return new LabReadingDialogChapterChangeSourceBinding((LinearLayout) rootView, clToc,
          flHideToc, ivBottom, ivHideToc, ivTop, llBottomBar, loadingToc, recyclerView,
          recyclerViewToc, refreshProgressBar, toolBar, toolBarInreader, tvDur);
    }
    // getResourceName expands the numeric id to its full resource name, so the error identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
