/*
 * Binds the competitive tab layout, whose DynamicFrameLayout root holds a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads inflate that layout without attaching it and hand the
 * root to bind. bind casts the root first, then looks up the two children before building the
 * instance.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

/**
 * Holds the views of quavitix_newboard_tab_content_competitive; newboardContentView and rootView
 * are the same DynamicFrameLayout instance.
 */
public final class QuavitixNewboardTabContentCompetitiveBinding implements ViewBinding {
  @NonNull
  private final DynamicFrameLayout rootView;

  @NonNull
  public final DynamicFrameLayout newboardContentView;

  @NonNull
  public final RecyclerView newboardRecyclerView;

  @NonNull
  public final SmartRefreshLayout newboardRefreshLayout;

  private QuavitixNewboardTabContentCompetitiveBinding(@NonNull DynamicFrameLayout rootView,
      @NonNull DynamicFrameLayout newboardContentView, @NonNull RecyclerView newboardRecyclerView,
      @NonNull SmartRefreshLayout newboardRefreshLayout) {
    this.rootView = rootView;
    this.newboardContentView = newboardContentView;
    this.newboardRecyclerView = newboardRecyclerView;
    this.newboardRefreshLayout = newboardRefreshLayout;
  }

  @NonNull
  @Override
  public DynamicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardTabContentCompetitiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardTabContentCompetitiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is this layout's own root. A non-null
    // parent only supplies layout params before the explicit addView below.
    View root = inflater.inflate(R.layout.quavitix_newboard_tab_content_competitive, parent, false);
    // When true, parent must be non-null, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardTabContentCompetitiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with a missing-id NullPointerException.
      DynamicFrameLayout newboardContentView = (DynamicFrameLayout) rootView;

      id = R.id.newboard_recycler_view;
      // ViewBindings.findChildViewById searches below rootView and returns null when the id is
      // absent, which triggers the break.
      RecyclerView newboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.newboard_refresh_layout;
      SmartRefreshLayout newboardRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (newboardRefreshLayout == null) {
        break missingId;
      }

      return new QuavitixNewboardTabContentCompetitiveBinding((DynamicFrameLayout) rootView,
          newboardContentView, newboardRecyclerView, newboardRefreshLayout);
    }
    // id holds whichever of the two lookups failed. If the recycler view is absent, its name is
    // reported even when the refresh layout is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
