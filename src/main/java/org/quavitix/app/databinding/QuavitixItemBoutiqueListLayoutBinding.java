/*
 * Binds a boutique list item to typed public fields: a LinearLayout root with sixteen looked-up
 * descendants (layouts, image views and text views). Both inflate overloads inflate the layout and
 * funnel into bind. bind takes the root itself as llSearch, then looks up the other sixteen views
 * by id in a fixed order. It either constructs the binding with all seventeen references or throws
 * a NullPointerException naming the first id it could not find. The root thus appears twice in the
 * instance, as rootView and as llSearch.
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

public final class QuavitixItemBoutiqueListLayoutBinding implements ViewBinding {
  /**
   * The same object as llSearch; it is kept private so callers reach it through getRoot or through
   * that public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id but taken from the root, so it is non-null whenever bind succeeds, and
   * changes to it affect the whole item.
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
   * Takes the root plus seventeen views; argument order must match the bind call, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private QuavitixItemBoutiqueListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTopLayout,
      @NonNull RelativeLayout rlButtomLayout, @NonNull TextView searchResultAuthorView,
      @NonNull LinearLayout searchResultBtmLayout, @NonNull ImageView searchResultCoverView,
      @NonNull ImageView searchResultRankingView, @NonNull TextView searchResultReadCountView,
      @NonNull TextView searchResultSummaryView, @NonNull LinearLayout searchResultTitleLayout,
      @NonNull TextView searchResultTitleView, @NonNull TextView searchResultToAddBtn,
      @NonNull TextView searchResultToReadBtn, @NonNull TextView searchResultTypeView,
      @NonNull LinearLayout searchResultWordsLayout, @NonNull TextView searchResultWordsView,
      @NonNull TextView txtSearchResultTips) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemBoutiqueListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout parameters, so the caller must attach it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemBoutiqueListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so the later addView does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quavitix_item_boutique_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemBoutiqueListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById never matches the root itself, so the root is cast directly instead;
      // this cast runs before any lookup, so a non-LinearLayout root fails with ClassCastException
      // before any missing id is reported.
      LinearLayout llSearch = (LinearLayout) rootView;

      // The lookups search every subtree below the root, so nested views are found without going
      // through their containers; if an id appears more than once, only one match is bound.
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

      // Typed as ImageView like the cover view, so the view carrying this id must be an ImageView
      // or a subclass, or the implicit cast throws.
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

      // Declared as TextView, as is the lookup that follows, so both ids must belong to TextView
      // instances or subclasses.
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

      // The last of sixteen checks; its id is reported only when the fifteen before it have all
      // resolved.
      id = R.id.txt_search_result_tips;
      TextView txtSearchResultTips = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchResultTips == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llSearch, so both fields refer to
      // the same LinearLayout.
      return new QuavitixItemBoutiqueListLayoutBinding((LinearLayout) rootView, llSearch,
          llTopLayout, rlButtomLayout, searchResultAuthorView, searchResultBtmLayout,
          searchResultCoverView, searchResultRankingView, searchResultReadCountView,
          searchResultSummaryView, searchResultTitleLayout, searchResultTitleView,
          searchResultToAddBtn, searchResultToReadBtn, searchResultTypeView,
          searchResultWordsLayout, searchResultWordsView, txtSearchResultTips);
    }
    // For an absent tips view this yields "Missing required view with ID:
    // <package>:id/txt_search_result_tips"; each bind call raises at most one exception, naming
    // only the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
