/*
 * Binds the amoze_dynamic_nodes_content_fragment layout, rooted at a ConstraintLayout, to eight
 * typed children: an XFBannerV2, a SmartRefreshLayout, a RecyclerView, a DynamicFrameLayout, a
 * FrameLayout, an ImageView, a LinearLayout and a TextView. inflate turns the layout resource into
 * a view tree and hands it to bind. bind fills every field or throws NullPointerException naming
 * the first missing id, and no field changes after construction.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.ralderex.ad.v2.XFBannerV2;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

public final class AmozeDynamicNodesContentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XFBannerV2 adView;

  @NonNull
  public final SmartRefreshLayout boardRefreshLayout;

  @NonNull
  public final RecyclerView boardRvContent;

  /**
   * Unlike in AmozeDynaicListFragmentBinding, the DynamicFrameLayout here is a child found by id,
   * not the root.
   */
  @NonNull
  public final DynamicFrameLayout contentView;

  @NonNull
  public final FrameLayout flTopHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every argument comes from bind after its null check, so no field is ever null.
   */
  private AmozeDynamicNodesContentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull XFBannerV2 adView, @NonNull SmartRefreshLayout boardRefreshLayout,
      @NonNull RecyclerView boardRvContent, @NonNull DynamicFrameLayout contentView,
      @NonNull FrameLayout flTopHeader, @NonNull ImageView ivBack,
      @NonNull LinearLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.boardRefreshLayout = boardRefreshLayout;
    this.boardRvContent = boardRvContent;
    this.contentView = contentView;
    this.flTopHeader = flTopHeader;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmozeDynamicNodesContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build the root's LayoutParams from, so the
    // root's layout_ attributes from the XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmozeDynamicNodesContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.amoze_dynamic_nodes_content_fragment, parent, false);
    // Requires a non-null parent when true, and addView places the view last among the parent's
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmozeDynamicNodesContentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order and stop at the first null, leaving id set to that
    // view's id. For example, a missing fl_top_header leaves id as R.id.fl_top_header, and
    // iv_back, titleBar and tv_title are never searched.
    missingId: {
      id = R.id.adView;
      XFBannerV2 adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.board_refresh_layout;
      SmartRefreshLayout boardRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardRefreshLayout == null) {
        break missingId;
      }

      id = R.id.board_rv_content;
      RecyclerView boardRvContent = ViewBindings.findChildViewById(rootView, id);
      if (boardRvContent == null) {
        break missingId;
      }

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

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast means this layout's root must be a ConstraintLayout, or ClassCastException
      // is thrown.
      return new AmozeDynamicNodesContentFragmentBinding((ConstraintLayout) rootView, adView,
          boardRefreshLayout, boardRvContent, contentView, flTopHeader, ivBack, titleBar, tvTitle);
    }
    // Only a break reaches here, so id is the one view that failed, never one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
