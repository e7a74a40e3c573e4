/*
 * Binds the no-result recommendation item: a LinearLayout root, which also serves as llSearch,
 * holding an ImageView and two TextViews. Each inflate overload creates the layout and routes the
 * root through bind, where the three children are looked up by id in order and the first absent
 * one aborts with its resource name.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class QuavitixItemSearchNoresultRecommendBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ImageView searchResultCoverView;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  private QuavitixItemSearchNoresultRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull ImageView searchResultCoverView,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.searchResultCoverView = searchResultCoverView;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemSearchNoresultRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemSearchNoresultRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind expects; attachToParent
    // true adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_item_search_noresult_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemSearchNoresultRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llSearch is the root itself, so it needs no lookup and cannot be missing; a root that is
      // not a LinearLayout fails with ClassCastException before any child check.
      LinearLayout llSearch = (LinearLayout) rootView;

      // Setting id before each search is what lets the code after the block name the missing view,
      // for example tv_book_name when the cover and author views exist but the name view does not.
      id = R.id.search_result_cover_view;
      ImageView searchResultCoverView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultCoverView == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      return new QuavitixItemSearchNoresultRecommendBinding((LinearLayout) rootView, llSearch,
          searchResultCoverView, tvBookAuthor, tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
