/*
 * Binds the search recommendation item: a LinearLayout root holding an ImageView and two
 * TextViews, all required. Both inflate overloads create the layout and pass its root to bind,
 * which looks the three children up by id in order and throws a NullPointerException naming the
 * first one it cannot find.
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

public final class QuavitixItemSearchRecommendLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSearchAuthorTv;

  @NonNull
  public final ImageView itemSearchRecommendIv;

  @NonNull
  public final TextView itemSearchRecommendTv;

  private QuavitixItemSearchRecommendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSearchAuthorTv, @NonNull ImageView itemSearchRecommendIv,
      @NonNull TextView itemSearchRecommendTv) {
    this.rootView = rootView;
    this.itemSearchAuthorTv = itemSearchAuthorTv;
    this.itemSearchRecommendIv = itemSearchRecommendIv;
    this.itemSearchRecommendTv = itemSearchRecommendTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemSearchRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemSearchRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root for bind rather than parent;
    // attachToParent true adds it via addView and so requires a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_item_search_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemSearchRecommendLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup: if item_search_author_tv and item_search_recommend_iv are
    // found but item_search_recommend_tv is not, the third check breaks out with id still set to
    // it, and the message names that view.
    missingId: {
      id = R.id.item_search_author_tv;
      TextView itemSearchAuthorTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchAuthorTv == null) {
        break missingId;
      }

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

      // A view that is not a LinearLayout fails this cast with ClassCastException.
      return new QuavitixItemSearchRecommendLayoutBinding((LinearLayout) rootView,
          itemSearchAuthorTv, itemSearchRecommendIv, itemSearchRecommendTv);
    }
    // The numeric id is turned into its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
