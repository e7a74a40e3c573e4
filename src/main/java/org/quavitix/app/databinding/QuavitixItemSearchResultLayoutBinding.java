/*
 * Turns the search-result item layout into an object that holds typed references to its root and
 * to eighteen public child views. Control always ends in bind(). The two inflate() overloads build
 * the tree from R.layout.quavitix_item_search_result_layout and pass its root on, and bind() can
 * also wrap a tree inflated elsewhere. bind() looks up each child under the root in a fixed order
 * and hands them all to the private constructor, which only stores them. Nothing beyond these
 * final fields is kept.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * Binds the views of R.layout.quavitix_item_search_result_layout; every field is non-null once
 * bind() returns, since any missing id throws first.
 */
public final class QuavitixItemSearchResultLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). In this layout it is the same object as llSearch,
   * because bind() passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout coverBg;

  /**
   * Not found by id. bind() fills it by casting the root, so llSearch == getRoot() for every
   * binding built here.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final RelativeLayout rlButtomLayout;

  @NonNull
  public final TextView searchResultAuthorView;

  @NonNull
  public final LinearLayout searchResultBtmLayout;

  @NonNull
  public final ImageView searchResultCoverView;

  @NonNull
  public final ImageView searchResultRankingView;

  @NonNull
  public final TextView searchResultReadCountView;

  @NonNull
  public final TextView searchResultSummaryView;

  @NonNull
  public final LinearLayout searchResultTitleLayout;

  @NonNull
  public final TextView searchResultTitleView;

  @NonNull
  public final TextView searchResultToAddBtn;

  @NonNull
  public final TextView searchResultToReadBtn;

  @NonNull
  public final TextView searchResultTypeView;

  @NonNull
  public final LinearLayout searchResultWordsLayout;

  @NonNull
  public final TextView searchResultWordsView;

  @NonNull
  public final TextView txtSearchResultTips;

  /**
   * Only bind() calls this, and bind() has already rejected every null. The constructor does no
   * checks of its own and just stores the references.
   */
  private QuavitixItemSearchResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout coverBg, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTopLayout, @NonNull RelativeLayout rlButtomLayout,
      @NonNull TextView searchResultAuthorView, @NonNull LinearLayout searchResultBtmLayout,
      @NonNull ImageView searchResultCoverView, @NonNull ImageView searchResultRankingView,
      @NonNull TextView searchResultReadCountView, @NonNull TextView searchResultSummaryView,
      @NonNull LinearLayout searchResultTitleLayout, @NonNull TextView searchResultTitleView,
      @NonNull TextView searchResultToAddBtn, @NonNull TextView searchResultToReadBtn,
      @NonNull TextView searchResultTypeView, @NonNull LinearLayout searchResultWordsLayout,
      @NonNull TextView searchResultWordsView, @NonNull TextView txtSearchResultTips) {
    this.rootView = rootView;
    this.coverBg = coverBg;
    this.llSearch = llSearch;
    this.llTopLayout = llTopLayout;
    this.rlButtomLayout = rlButtomLayout;
    this.searchResultAuthorView = searchResultAuthorView;
    this.searchResultBtmLayout = searchResultBtmLayout;
    this.searchResultCoverView = searchResultCoverView;
    this.searchResultRankingView = searchResultRankingView;
    this.searchResultReadCountView = searchResultReadCountView;
    this.searchResultSummaryView = searchResultSummaryView;
    this.searchResultTitleLayout = searchResultTitleLayout;
    this.searchResultTitleView = searchResultTitleView;
    this.searchResultToAddBtn = searchResultToAddBtn;
    this.searchResultToReadBtn = searchResultToReadBtn;
    this.searchResultTypeView = searchResultTypeView;
    this.searchResultWordsLayout = searchResultWordsLayout;
    this.searchResultWordsView = searchResultWordsView;
    this.txtSearchResultTips = txtSearchResultTips;
  }

  /**
   * Returns LinearLayout rather than View, which narrows the ViewBinding contract so callers can
   * use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent. The layout_* attributes on the layout's root are then not turned
   * into LayoutParams, and nothing is attached.
   */
  @NonNull
  public static QuavitixItemSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams generated by that parent. attachToRoot is
    // false, so LayoutInflater returns the layout's own root rather than the parent, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.quavitix_item_search_result_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The view is added
    // before bind() runs, so it stays attached even if bind() then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On failure, reports only the first absent id in lookup order. For example, if
   * search_result_title_view and txt_search_result_tips are both missing, the message names
   * search_result_title_view because it is checked earlier.
   */
  @NonNull
  public static QuavitixItemSearchResultLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is a single exit for every failure. Each break skips the return and lands
    // on the error path after the block, and id still holds the value set just before the failed
    // lookup.
    missingId: {
      id = R.id.cover_bg;
      RelativeLayout coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      // The root itself is llSearch, so no lookup is done here. If rootView is not a LinearLayout,
      // this cast throws ClassCastException, but only after cover_bg has been found, because a
      // missing cover_bg breaks out first.
      LinearLayout llSearch = (LinearLayout) rootView;

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.rl_buttom_layout;
      RelativeLayout rlButtomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlButtomLayout == null) {
        break missingId;
      }

      id = R.id.search_result_author_view;
      TextView searchResultAuthorView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultAuthorView == null) {
        break missingId;
      }

      id = R.id.search_result_btm_layout;
      LinearLayout searchResultBtmLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultBtmLayout == null) {
        break missingId;
      }

      id = R.id.search_result_cover_view;
      ImageView searchResultCoverView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultCoverView == null) {
        break missingId;
      }

      id = R.id.search_result_ranking_view;
      ImageView searchResultRankingView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRankingView == null) {
        break missingId;
      }

      id = R.id.search_result_read_count_view;
      TextView searchResultReadCountView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultReadCountView == null) {
        break missingId;
      }

      id = R.id.search_result_summary_view;
      TextView searchResultSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultSummaryView == null) {
        break missingId;
      }

      id = R.id.search_result_title_layout;
      LinearLayout searchResultTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitleLayout == null) {
        break missingId;
      }

      id = R.id.search_result_title_view;
      TextView searchResultTitleView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitleView == null) {
        break missingId;
      }

      id = R.id.search_result_to_add_btn;
      TextView searchResultToAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchResultToAddBtn == null) {
        break missingId;
      }

      id = R.id.search_result_to_read_btn;
      TextView searchResultToReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchResultToReadBtn == null) {
        break missingId;
      }

      id = R.id.search_result_type_view;
      TextView searchResultTypeView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTypeView == null) {
        break missingId;
      }

      id = R.id.search_result_words_layout;
      LinearLayout searchResultWordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultWordsLayout == null) {
        break missingId;
      }

      id = R.id.search_result_words_view;
      TextView searchResultWordsView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultWordsView == null) {
        break missingId;
      }

      id = R.id.txt_search_result_tips;
      TextView txtSearchResultTips = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchResultTips == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The root is cast again for the
      // private rootView field, so rootView and llSearch end up as the same object.
      return new QuavitixItemSearchResultLayoutBinding((LinearLayout) rootView, coverBg, llSearch,
          llTopLayout, rlButtomLayout, searchResultAuthorView, searchResultBtmLayout,
          searchResultCoverView, searchResultRankingView, searchResultReadCountView,
          searchResultSummaryView, searchResultTitleLayout, searchResultTitleView,
          searchResultToAddBtn, searchResultToReadBtn, searchResultTypeView,
          searchResultWordsLayout, searchResultWordsView, txtSearchResultTips);
    }
    // Runs only after a break. getResourceName turns the stored id into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. For example, a missing
    // search_result_cover_view gives a message that ends in id/search_result_cover_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
