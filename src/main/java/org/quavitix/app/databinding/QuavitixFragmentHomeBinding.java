/*
 * Binds the home fragment layout: a FrameLayout root holding a MagicIndicator, night-mode and back
 * ImageViews, a top-bar LinearLayout and a ViewPager2. inflate turns the layout resource into
 * views, and bind resolves each child id in turn, throwing with the first missing name. The root
 * itself is exposed twice, through getRoot and as llRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.indicator.MagicIndicator;

public final class QuavitixFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field and bind's local variable reuse the type's simple name. Java keeps type and variable
   * names apart, so both compile, but inside this class an unqualified MagicIndicator used as an
   * expression means the field.
   */
  @NonNull
  public final MagicIndicator MagicIndicator;

  @NonNull
  public final ImageView ivAppNightMode;

  @NonNull
  public final ImageView ivBack;

  /**
   * The same object as rootView; bind takes it from the root rather than looking it up, so it can
   * never be the missing view.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final ViewPager2 vp2;

  private QuavitixFragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull MagicIndicator MagicIndicator, @NonNull ImageView ivAppNightMode,
      @NonNull ImageView ivBack, @NonNull FrameLayout llRoot, @NonNull LinearLayout llTopBar,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.MagicIndicator = MagicIndicator;
    this.ivAppNightMode = ivAppNightMode;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.llTopBar = llTopBar;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws before bind runs.
    View root = inflater.inflate(R.layout.quavitix_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixFragmentHomeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.MagicIndicator;
      MagicIndicator MagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (MagicIndicator == null) {
        break missingId;
      }

      id = R.id.iv_app_night_mode;
      ImageView ivAppNightMode = ViewBindings.findChildViewById(rootView, id);
      if (ivAppNightMode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken directly from the root with no lookup and no null check. Only the cast can fail,
      // with ClassCastException for a root that is not a FrameLayout.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      return new QuavitixFragmentHomeBinding((FrameLayout) rootView, MagicIndicator, ivAppNightMode,
          ivBack, llRoot, llTopBar, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
