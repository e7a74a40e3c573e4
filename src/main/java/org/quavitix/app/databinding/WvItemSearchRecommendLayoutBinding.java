/*
 * Binds the three views of a search recommendation item layout, two text views and an image view
 * under a LinearLayout root, to final fields. inflate builds the tree and hands it to bind. bind
 * looks up each child by id and throws, naming the first one absent, so only a complete set
 * reaches the private constructor.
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

public final class WvItemSearchRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSearchAuthorTv;

  @NonNull
  public final ImageView itemSearchRecommendIv;

  @NonNull
  public final TextView itemSearchRecommendTv;

  private WvItemSearchRecommendLayoutBinding(@NonNull LinearLayout rootView,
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
  public static WvItemSearchRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WvItemSearchRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // returning the root itself. Attaching, if requested, happens on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wv_item_search_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WvItemSearchRecommendLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order. If only item_search_recommend_iv is missing, the second check
      // breaks with id still set to it, and the exception names that id.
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

      // The cast requires the bound root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all three lookups have passed.
      return new WvItemSearchRecommendLayoutBinding((LinearLayout) rootView, itemSearchAuthorTv,
          itemSearchRecommendIv, itemSearchRecommendTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
