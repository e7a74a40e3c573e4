/*
 * Binds the chapters_title_content_layout tree, a LinearLayout root holding a MagicIndicator and a
 * SearchView, so callers can reach both without their own view lookups. Both inflate paths end in
 * bind, which looks up each child by id in a fixed order and stops at the first one missing.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.theme.indicator.MagicIndicator;

public final class ChaptersTitleContentLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final MagicIndicator MagicIndicator;

  @NonNull public final SearchView searchView;

  private ChaptersTitleContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator MagicIndicator, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.MagicIndicator = MagicIndicator;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChaptersTitleContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChaptersTitleContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chapters_title_content_layout, parent, false);
    // Passing parent with attach false lets it supply layout params for the root. The root is
    // added afterwards, which throws NullPointerException if parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChaptersTitleContentLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be named.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup, so the
    // exception names the first missing view. For example, if MagicIndicator is found but
    // search_view is not, the message names search_view.
    missingId: {
      id = R.id.MagicIndicator;
      MagicIndicator MagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (MagicIndicator == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new ChaptersTitleContentLayoutBinding((LinearLayout) rootView, MagicIndicator,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
