/*
 * Gives typed access to a list screen made of a title row with an image and a marquee text, a
 * header frame, an ad banner, a dynamic content frame, a RecyclerView and a SmartRefreshLayout.
 * inflate creates R.layout.quavitix_common_list_act, attaches it only when asked, and defers to
 * bind. bind resolves nine child views by id in a fixed order and either returns a complete
 * binding or throws on the first one that is absent. The binding sets no content or listeners, so
 * callers drive all behaviour through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.ralderex.ad.v2.XFBannerV2;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.AlwaysMarqueeTextView;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

/**
 * Binding for R.layout.quavitix_common_list_act; every listed view must be present or bind throws,
 * so a view removed or made variant-only in the layout breaks this class.
 */
public final class QuavitixCommonListActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XFBannerV2 adView;

  @NonNull
  public final DynamicFrameLayout contentView;

  /**
   * drawerLayout is found by id among the root's children, so it is a separate view from rootView
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final FrameLayout flTopHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout searchTitleBar;

  @NonNull
  public final RecyclerView ssListRecyleView;

  @NonNull
  public final SmartRefreshLayout ssListRefreshLayout;

  @NonNull
  public final AlwaysMarqueeTextView tvTitle;

  private QuavitixCommonListActBinding(@NonNull ConstraintLayout rootView,
      @NonNull XFBannerV2 adView, @NonNull DynamicFrameLayout contentView,
      @NonNull ConstraintLayout drawerLayout, @NonNull FrameLayout flTopHeader,
      @NonNull ImageView ivBack, @NonNull LinearLayout searchTitleBar,
      @NonNull RecyclerView ssListRecyleView, @NonNull SmartRefreshLayout ssListRefreshLayout,
      @NonNull AlwaysMarqueeTextView tvTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.contentView = contentView;
    this.drawerLayout = drawerLayout;
    this.flTopHeader = flTopHeader;
    this.ivBack = ivBack;
    this.searchTitleBar = searchTitleBar;
    this.ssListRecyleView = ssListRecyleView;
    this.ssListRefreshLayout = ssListRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixCommonListActBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form yields a root with no parent-derived layout params and not attached
    // anywhere, so the caller must add it to a window or container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixCommonListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params, and the explicit addView keeps attaching under this method's control; a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.quavitix_common_list_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixCommonListActBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves id on the missing view; for example,
    // if both contentView and tv_title were absent, contentView is checked first and the message
    // ends with contentView's resource name.
    int id;
    missingId: {
      id = R.id.adView;
      XFBannerV2 adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.contentView;
      DynamicFrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      ConstraintLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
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

      id = R.id.search_title_bar;
      LinearLayout searchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleBar == null) {
        break missingId;
      }

      id = R.id.ss_list_recyle_view;
      RecyclerView ssListRecyleView = ViewBindings.findChildViewById(rootView, id);
      if (ssListRecyleView == null) {
        break missingId;
      }

      id = R.id.ss_list_refreshLayout;
      SmartRefreshLayout ssListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AlwaysMarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new QuavitixCommonListActBinding((ConstraintLayout) rootView, adView, contentView,
          drawerLayout, flTopHeader, ivBack, searchTitleBar, ssListRecyleView, ssListRefreshLayout,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
