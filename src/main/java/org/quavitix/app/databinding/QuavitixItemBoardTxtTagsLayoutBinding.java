/*
 * Wraps a layout whose root view is itself a TagsListBar, so binding needs no child lookups and
 * exposes that one view under two names.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.TagsListBar;

public final class QuavitixItemBoardTxtTagsLayoutBinding implements ViewBinding {
  @NonNull
  private final TagsListBar rootView;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final TagsListBar itemBoardTxtTagsView;

  private QuavitixItemBoardTxtTagsLayoutBinding(@NonNull TagsListBar rootView,
      @NonNull TagsListBar itemBoardTxtTagsView) {
    this.rootView = rootView;
    this.itemBoardTxtTagsView = itemBoardTxtTagsView;
  }

  @Override
  @NonNull
  public TagsListBar getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemBoardTxtTagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemBoardTxtTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quavitix_item_board_txt_tags_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemBoardTxtTagsLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root is rejected here explicitly with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException, and no id is checked at
    // all.
    TagsListBar itemBoardTxtTagsView = (TagsListBar) rootView;

    return new QuavitixItemBoardTxtTagsLayoutBinding((TagsListBar) rootView, itemBoardTxtTagsView);
  }
}
