/*
 * Binds lab_reading_act_cache_book, whose root is a LinearLayout holding a RecyclerView and a
 * TitleBar. inflate builds the tree, bind finds both views by id below the root, and the result
 * keeps them in final fields for callers.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.TitleBar;

public final class LabReadingActCacheBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookcacheRecyclerView;

  @NonNull
  public final TitleBar bookcacheTitleBar;

  private LabReadingActCacheBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookcacheRecyclerView, @NonNull TitleBar bookcacheTitleBar) {
    this.rootView = rootView;
    this.bookcacheRecyclerView = bookcacheRecyclerView;
    this.bookcacheTitleBar = bookcacheTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingActCacheBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingActCacheBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only builds LayoutParams for parent. addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lab_reading_act_cache_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingActCacheBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The recycler view is checked first. If both ids are absent, the message names
    // bookcache_recycler_view and the title bar is never searched.
    missingId: {
      id = R.id.bookcache_recycler_view;
      RecyclerView bookcacheRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookcacheRecyclerView == null) {
        break missingId;
      }

      id = R.id.bookcache_title_bar;
      TitleBar bookcacheTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (bookcacheTitleBar == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout makes this cast throw ClassCastException.
      return new LabReadingActCacheBookBinding((LinearLayout) rootView, bookcacheRecyclerView,
          bookcacheTitleBar);
    }
    // The failing id is turned into its full package:type/entry name before the exception is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
