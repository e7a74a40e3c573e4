/*
 * Binds the search rankings item: a RelativeLayout root with four required children, two
 * ImageViews, a TextView and a nested RelativeLayout, each exposed as a public final field. Both
 * inflate overloads create the layout and pass its root to bind, which finds the four children by
 * id in a fixed order and stops at the first absent one, naming it in a NullPointerException.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class QuavitixItemSearchRankingsLayoutBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemSearchRecommendIv;

  @NonNull
  public final TextView itemSearchRecommendTv;

  @NonNull
  public final RelativeLayout rlSearchRankingsContent;

  @NonNull
  public final ImageView searchResultRankingView;

  private QuavitixItemSearchRankingsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemSearchRecommendIv, @NonNull TextView itemSearchRecommendTv,
      @NonNull RelativeLayout rlSearchRankingsContent,
      @NonNull ImageView searchResultRankingView) {
    this.rootView = rootView;
    this.itemSearchRecommendIv = itemSearchRecommendIv;
    this.itemSearchRecommendTv = itemSearchRecommendTv;
    this.rlSearchRankingsContent = rlSearchRankingsContent;
    this.searchResultRankingView = searchResultRankingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemSearchRankingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemSearchRankingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attachToRoot false so it returns this layout's root, not parent; attaching
    // happens afterwards through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_item_search_rankings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemSearchRankingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break from this labelled block leaves id on the view
    // that was not found. For a root that has both recommend views but lacks
    // rl_search_rankings_content, the third check breaks and the message names that id, while
    // search_result_ranking_view is never searched.
    missingId: {
      id = R.id.item_search_recommend_iv;
      ImageView itemSearchRecommendIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchRecommendIv == null) {
        break missingId;
      }

      id = R.id.item_search_recommend_tv;
      TextView itemSearchRecommendTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchRecommendTv == null) {
        break missingId;
      }

      id = R.id.rl_search_rankings_content;
      RelativeLayout rlSearchRankingsContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchRankingsContent == null) {
        break missingId;
      }

      id = R.id.search_result_ranking_view;
      ImageView searchResultRankingView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRankingView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new QuavitixItemSearchRankingsLayoutBinding((RelativeLayout) rootView,
          itemSearchRecommendIv, itemSearchRecommendTv, rlSearchRankingsContent,
          searchResultRankingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
