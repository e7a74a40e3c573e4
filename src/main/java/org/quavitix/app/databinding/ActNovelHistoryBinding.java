/*
 * Binds the act_novel_history layout to typed fields: an ad banner, a title bar, a ViewPager2, a
 * DynamicFrameLayout, a header frame and a back image. inflate inflates the layout and passes the
 * root to bind. bind resolves the six views by id in order and either builds the binding with all
 * of them or throws naming the first missing id. Fields are final and set only by the private
 * constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import io.ralderex.ad.v2.XFBannerV2;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

public final class ActNovelHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.adView, the same id the drama detail binding uses; each lookup is scoped to
   * its own root, so the two screens do not interfere.
   */
  @NonNull
  public final XFBannerV2 adView;

  @NonNull
  public final LinearLayout chapterListTitleBar;

  @NonNull
  public final ViewPager2 chapterListViewPager;

  @NonNull
  public final DynamicFrameLayout contentView;

  @NonNull
  public final FrameLayout flTopHeader;

  @NonNull
  public final ImageView ivBack;

  private ActNovelHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull XFBannerV2 adView,
      @NonNull LinearLayout chapterListTitleBar, @NonNull ViewPager2 chapterListViewPager,
      @NonNull DynamicFrameLayout contentView, @NonNull FrameLayout flTopHeader,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.adView = adView;
    this.chapterListTitleBar = chapterListTitleBar;
    this.chapterListViewPager = chapterListViewPager;
    this.contentView = contentView;
    this.flTopHeader = flTopHeader;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNovelHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNovelHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it before
    // bind, and the root stays attached even if bind then throws.
    View root = inflater.inflate(R.layout.act_novel_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNovelHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.adView;
      XFBannerV2 adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.chapter_list_title_bar;
      LinearLayout chapterListTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (chapterListTitleBar == null) {
        break missingId;
      }

      id = R.id.chapter_list_view_pager;
      ViewPager2 chapterListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chapterListViewPager == null) {
        break missingId;
      }

      // This layout's content view uses the id R.id.contentView, unlike content_view in the drama
      // detail layout, although both feed a DynamicFrameLayout field named contentView; renaming
      // either id affects only its own binding.
      id = R.id.contentView;
      DynamicFrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      // This is reached only when all six lookups returned views; the cast of rootView is the last
      // check, so a root that is not a ConstraintLayout throws ClassCastException only after the
      // lookups.
      return new ActNovelHistoryBinding((ConstraintLayout) rootView, adView, chapterListTitleBar,
          chapterListViewPager, contentView, flTopHeader, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
