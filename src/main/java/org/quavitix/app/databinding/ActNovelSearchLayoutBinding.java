/*
 * Holds direct references to the views of the act_novel_search_layout layout so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds thirteen views by id in a fixed order, stops at the first one absent,
 * and only then builds the holder. Every field is final and set once by the private constructor,
 * so one instance always refers to exactly one view tree, whose ConstraintLayout root getRoot
 * returns.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ralderex.ad.v2.XFBannerV2;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; each public field is
 * one view of the layout, tied to its id inside bind.
 */
public final class ActNovelSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XFBannerV2 adView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final DynamicFrameLayout dfContentView;

  @NonNull
  public final FrameLayout flTopHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClearInput;

  @NonNull
  public final LinearLayout searchLlNoWorkTip;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final LinearLayout searchSearchView;

  @NonNull
  public final LinearLayout searchTitleBar;

  @NonNull
  public final AppCompatAutoCompleteTextView tvInput;

  @NonNull
  public final TextView tvOp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what lets the
   * NonNull annotations on the fields hold.
   */
  private ActNovelSearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XFBannerV2 adView, @NonNull ConstraintLayout contentView,
      @NonNull DynamicFrameLayout dfContentView, @NonNull FrameLayout flTopHeader,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivClearInput,
      @NonNull LinearLayout searchLlNoWorkTip, @NonNull RecyclerView searchRecyclerView,
      @NonNull LinearLayout searchSearchView, @NonNull LinearLayout searchTitleBar,
      @NonNull AppCompatAutoCompleteTextView tvInput, @NonNull TextView tvOp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.contentView = contentView;
    this.dfContentView = dfContentView;
    this.flTopHeader = flTopHeader;
    this.ivBack = ivBack;
    this.ivClearInput = ivClearInput;
    this.searchLlNoWorkTip = searchLlNoWorkTip;
    this.searchRecyclerView = searchRecyclerView;
    this.searchSearchView = searchSearchView;
    this.searchTitleBar = searchTitleBar;
    this.tvInput = tvInput;
    this.tvOp = tvOp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNovelSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied until a caller adds it to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNovelSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root;
    // attachToRoot stays false so the call returns the inflated root itself, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.act_novel_search_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNovelSearchLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    // Lookups run in the listed order, so if both tv_op and tv_title are absent the exception
    // names tv_op, the first one reached.
    missingId: {
      id = R.id.adView;
      XFBannerV2 adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.df_contentView;
      DynamicFrameLayout dfContentView = ViewBindings.findChildViewById(rootView, id);
      if (dfContentView == null) {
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

      id = R.id.iv_clear_input;
      AppCompatImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.search_ll_no_work_tip;
      LinearLayout searchLlNoWorkTip = ViewBindings.findChildViewById(rootView, id);
      if (searchLlNoWorkTip == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_search_view;
      LinearLayout searchSearchView = ViewBindings.findChildViewById(rootView, id);
      if (searchSearchView == null) {
        break missingId;
      }

      id = R.id.search_title_bar;
      LinearLayout searchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_input;
      AppCompatAutoCompleteTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_op;
      TextView tvOp = ViewBindings.findChildViewById(rootView, id);
      if (tvOp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ActNovelSearchLayoutBinding((ConstraintLayout) rootView, adView, contentView,
          dfContentView, flTopHeader, ivBack, ivClearInput, searchLlNoWorkTip, searchRecyclerView,
          searchSearchView, searchTitleBar, tvInput, tvOp, tvTitle);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the absent view rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
