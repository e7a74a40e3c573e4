/*
 * Holds typed references to the chapter list screen's views, with a ConstraintLayout as the root.
 * Both inflate overloads end in bind. bind looks up each required child by ID and either builds an
 * instance holding all five views or throws, naming the first ID it could not find. Every field is
 * final, so a binding keeps pointing at the same views for its whole life.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

public final class LabReadingActChapterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicFrameLayout chapterListContentView;

  @NonNull
  public final LinearLayout chapterListTitleBar;

  @NonNull
  public final ViewPager chapterListViewPager;

  @NonNull
  public final FrameLayout flTopHeader;

  @NonNull
  public final ImageView ivBack;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after every lookup has succeeded.
   */
  private LabReadingActChapterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicFrameLayout chapterListContentView,
      @NonNull LinearLayout chapterListTitleBar, @NonNull ViewPager chapterListViewPager,
      @NonNull FrameLayout flTopHeader, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.chapterListContentView = chapterListContentView;
    this.chapterListTitleBar = chapterListTitleBar;
    this.chapterListViewPager = chapterListViewPager;
    this.flTopHeader = flTopHeader;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingActChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Because there is no parent, LayoutInflater builds no layout params for the root, so the
    // root's layout attributes from the XML are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingActChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded. With true, LayoutInflater would return the parent instead
    // of the new root, and bind would then search the wrong view. The parent is still passed so
    // that the root's layout params are built for that container type.
    View root = inflater.inflate(R.layout.lab_reading_act_chapter_list, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingActChapterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it holds the first view that was not
    // found. For example, if chapter_list_content_view exists but chapter_list_title_bar does not,
    // the exception reports chapter_list_title_bar and the remaining three IDs are never checked.
    missingId: {
      id = R.id.chapter_list_content_view;
      DynamicFrameLayout chapterListContentView = ViewBindings.findChildViewById(rootView, id);
      if (chapterListContentView == null) {
        break missingId;
      }

      id = R.id.chapter_list_title_bar;
      LinearLayout chapterListTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (chapterListTitleBar == null) {
        break missingId;
      }

      id = R.id.chapter_list_view_pager;
      ViewPager chapterListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chapterListViewPager == null) {
        break missingId;
      }

      id = R.id.fl_top_header;
      FrameLayout flTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (flTopHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // If the root passed to bind is not a ConstraintLayout, this cast throws ClassCastException
      // even though all five children were found.
      return new LabReadingActChapterListBinding((ConstraintLayout) rootView,
          chapterListContentView, chapterListTitleBar, chapterListViewPager, flTopHeader, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
