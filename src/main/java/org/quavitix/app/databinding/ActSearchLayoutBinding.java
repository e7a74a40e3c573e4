/*
 * Ties the search screen layout to typed view references. inflate turns the layout resource into a
 * view tree and hands it to bind. bind looks up every required child by id, stops at the first one
 * that is missing, and otherwise passes all of them to the private constructor. The history area
 * becomes its own nested binding built from the view that was found, so one bind call covers both
 * layouts. All fields are final and set once, so a binding stays tied to the tree it was built
 * from.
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

public final class ActSearchLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree. It is exposed only through getRoot and is the same object bind
   * receives, cast to ConstraintLayout.
   */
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
   * A second binding rather than a plain view: bind finds the history view by id and binds it
   * again, so its inner children are reached through this field.
   */
  @NonNull
  public final QuavitixSearchHistoryItemLayoutBinding viewSearchHistory;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActSearchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull XFBannerV2 adView,
      @NonNull ConstraintLayout contentView, @NonNull DynamicFrameLayout dfContentView,
      @NonNull FrameLayout flTopHeader, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivClearInput, @NonNull LinearLayout searchLlNoWorkTip,
      @NonNull RecyclerView searchRecyclerView, @NonNull LinearLayout searchSearchView,
      @NonNull LinearLayout searchTitleBar, @NonNull AppCompatAutoCompleteTextView tvInput,
      @NonNull TextView tvOp, @NonNull TextView tvTitle,
      @NonNull QuavitixSearchHistoryItemLayoutBinding viewSearchHistory) {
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
    this.viewSearchHistory = viewSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the step below, so a caller passing true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.act_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated trees go through the same checks as trees supplied from outside, so a
    // layout lacking a required id fails inside bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's root and a ConstraintLayout, because the
   * constructor call casts it. findChildViewById searches the views beneath rootView, not rootView
   * itself.
   */
  @NonNull
  public static ActSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so on a break it still names the view that was not
      // found. For example, with adView present and contentView absent, the block is left with id
      // equal to R.id.contentView.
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

      id = R.id.view_search_history;
      View viewSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchHistory == null) {
        break missingId;
      }
      // Runs only after every outer view was found, and it may throw its own missing-view
      // exception for ids inside the history layout.
      QuavitixSearchHistoryItemLayoutBinding binding_viewSearchHistory = QuavitixSearchHistoryItemLayoutBinding.bind(viewSearchHistory);

      return new ActSearchLayoutBinding((ConstraintLayout) rootView, adView, contentView,
          dfContentView, flTopHeader, ivBack, ivClearInput, searchLlNoWorkTip, searchRecyclerView,
          searchSearchView, searchTitleBar, tvInput, tvOp, tvTitle, binding_viewSearchHistory);
    }
    // Turns the numeric id into its full resource name, so in the example above the message ends
    // with id/contentView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
