/*
 * Binds the chapter list layout, whose root is a DynamicFrameLayout, exposing its header row, two
 * image views, marquee text view and scrolling list as typed fields. inflate builds the tree from
 * the layout resource and passes it to bind. bind looks up each child by ID in a fixed order and
 * either returns a wrapper with every field set or throws on the first one it cannot find.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.AlwaysMarqueeTextView;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;
import org.dalsano.core.app.widget.scroller.FastScrollRecyclerView;

public final class LabReadingFragmentChapterListBinding implements ViewBinding {
  @NonNull
  private final DynamicFrameLayout rootView;

  @NonNull
  public final DynamicFrameLayout chaptersContentView;

  @NonNull
  public final LinearLayout chaptersLlChapterBaseInfo;

  @NonNull
  public final FastScrollRecyclerView chaptersRecyclerView;

  @NonNull
  public final AppCompatImageView ivChapterBottom;

  @NonNull
  public final AppCompatImageView ivChapterTop;

  @NonNull
  public final AlwaysMarqueeTextView tvCurrentChapterInfo;

  private LabReadingFragmentChapterListBinding(@NonNull DynamicFrameLayout rootView,
      @NonNull DynamicFrameLayout chaptersContentView,
      @NonNull LinearLayout chaptersLlChapterBaseInfo,
      @NonNull FastScrollRecyclerView chaptersRecyclerView,
      @NonNull AppCompatImageView ivChapterBottom, @NonNull AppCompatImageView ivChapterTop,
      @NonNull AlwaysMarqueeTextView tvCurrentChapterInfo) {
    this.rootView = rootView;
    this.chaptersContentView = chaptersContentView;
    this.chaptersLlChapterBaseInfo = chaptersLlChapterBaseInfo;
    this.chaptersRecyclerView = chaptersRecyclerView;
    this.ivChapterBottom = ivChapterBottom;
    this.ivChapterTop = ivChapterTop;
    this.tvCurrentChapterInfo = tvCurrentChapterInfo;
  }

  @Override
  @NonNull
  public DynamicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingFragmentChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingFragmentChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lab_reading_fragment_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingFragmentChapterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content view is the root itself, so it is taken by casting rather than by an ID
      // lookup. A root of any other type throws ClassCastException here, before any child is
      // checked.
      DynamicFrameLayout chaptersContentView = (DynamicFrameLayout) rootView;

      // Lookups run in the order below and stop at the first null, so only the earliest missing
      // view is named in the exception even if several are absent. id is assigned before each
      // lookup so a break leaves it holding that view's ID.
      id = R.id.chapters_ll_chapter_base_info;
      LinearLayout chaptersLlChapterBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (chaptersLlChapterBaseInfo == null) {
        break missingId;
      }

      id = R.id.chapters_recycler_view;
      FastScrollRecyclerView chaptersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chaptersRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_chapter_bottom;
      AppCompatImageView ivChapterBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterBottom == null) {
        break missingId;
      }

      id = R.id.iv_chapter_top;
      AppCompatImageView ivChapterTop = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterTop == null) {
        break missingId;
      }

      id = R.id.tv_current_chapter_info;
      AlwaysMarqueeTextView tvCurrentChapterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentChapterInfo == null) {
        break missingId;
      }

      // rootView and chaptersContentView end up as the same object, so getRoot() and the
      // chaptersContentView field return one view.
      return new LabReadingFragmentChapterListBinding((DynamicFrameLayout) rootView,
          chaptersContentView, chaptersLlChapterBaseInfo, chaptersRecyclerView, ivChapterBottom,
          ivChapterTop, tvCurrentChapterInfo);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
