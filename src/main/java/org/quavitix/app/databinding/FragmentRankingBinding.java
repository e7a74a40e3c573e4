/*
 * Wraps the fragment_ranking layout, whose root is a constraint layout, in a holder with typed
 * fields for a view pager, a dynamic content frame, a top header frame, a back icon and a title
 * bar. inflate produces the tree and bind resolves each of these five children under the root in
 * declaration order. Unlike the list bindings, the content frame here is a separate child, so
 * every field except the root needs a successful lookup.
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

public final class FragmentRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager contentViewPager;

  @NonNull
  public final DynamicFrameLayout dataContentView;

  @NonNull
  public final FrameLayout flTopHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitleBar;

  private FragmentRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager contentViewPager, @NonNull DynamicFrameLayout dataContentView,
      @NonNull FrameLayout flTopHeader, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitleBar) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.dataContentView = dataContentView;
    this.flTopHeader = flTopHeader;
    this.ivBack = ivBack;
    this.llTitleBar = llTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; adding to it happens
    // explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.content_view_pager;
      ViewPager contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      // Trace: if content_view_pager is found but data_content_view is absent, id equals
      // R.id.data_content_view at the break, the message names that view, and the header, back
      // icon and title bar are never searched.
      id = R.id.data_content_view;
      DynamicFrameLayout dataContentView = ViewBindings.findChildViewById(rootView, id);
      if (dataContentView == null) {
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

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new FragmentRankingBinding((ConstraintLayout) rootView, contentViewPager,
          dataContentView, flTopHeader, ivBack, llTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
