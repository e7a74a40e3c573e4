/*
 * Binds the hot-words header item, a LinearLayout root with a required ImageView and TextView.
 * inflate passes the new root to bind, which looks the children up by id in order and fails fast
 * on the first one that is absent.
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

public final class QuavitixItemSearchHotWordsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchHot;

  @NonNull
  public final TextView tvSearchHotTitle;

  private QuavitixItemSearchHotWordsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchHot, @NonNull TextView tvSearchHotTitle) {
    this.rootView = rootView;
    this.ivSearchHot = ivSearchHot;
    this.tvSearchHotTitle = tvSearchHotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemSearchHotWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemSearchHotWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; the
    // caller's flag is applied afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_item_search_hot_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemSearchHotWordsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out of this labelled block leaves
    // id naming the view that was not found; for example, if only tv_search_hot_title is absent,
    // the message carries that name.
    missingId: {
      id = R.id.iv_search_hot;
      ImageView ivSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHot == null) {
        break missingId;
      }

      id = R.id.tv_search_hot_title;
      TextView tvSearchHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHotTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new QuavitixItemSearchHotWordsBinding((LinearLayout) rootView, ivSearchHot,
          tvSearchHotTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
