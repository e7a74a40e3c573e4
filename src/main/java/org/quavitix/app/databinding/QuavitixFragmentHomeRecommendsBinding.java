/*
 * Binds the home recommends layout, whose FrameLayout root holds a ViewPager2 and a
 * DynamicFrameLayout content view. inflate builds the view tree and bind fills the fields. bind
 * checks list_item_recycler before main_home_content_view and throws with the name of whichever is
 * found missing first.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

public final class QuavitixFragmentHomeRecommendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 listItemRecycler;

  /**
   * Refers to the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final DynamicFrameLayout mainHomeContentView;

  private QuavitixFragmentHomeRecommendsBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 listItemRecycler, @NonNull FrameLayout llRoot,
      @NonNull DynamicFrameLayout mainHomeContentView) {
    this.rootView = rootView;
    this.listItemRecycler = listItemRecycler;
    this.llRoot = llRoot;
    this.mainHomeContentView = mainHomeContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixFragmentHomeRecommendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixFragmentHomeRecommendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. The root is added afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_fragment_home_recommends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixFragmentHomeRecommendsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.list_item_recycler;
      ViewPager2 listItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listItemRecycler == null) {
        break missingId;
      }

      // Needs no null check because it is the root. A root that is not a FrameLayout fails here
      // with ClassCastException, before the content view is looked up.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.main_home_content_view;
      DynamicFrameLayout mainHomeContentView = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeContentView == null) {
        break missingId;
      }

      return new QuavitixFragmentHomeRecommendsBinding((FrameLayout) rootView, listItemRecycler,
          llRoot, mainHomeContentView);
    }
    // With the id of the failed lookup, this produces a message ending in, for example,
    // id/main_home_content_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
