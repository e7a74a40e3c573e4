/*
 * Binds a layout whose root view is a TagsLayout, either by inflating cate_item_style_tags_layout
 * or by wrapping an existing view, and returns that one view both from getRoot() and as flRoot.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.TagsLayout;

public final class CateItemStyleTagsLayoutBinding implements ViewBinding {
  @NonNull private final TagsLayout rootView;

  @NonNull public final TagsLayout flRoot;

  private CateItemStyleTagsLayoutBinding(@NonNull TagsLayout rootView,
      @NonNull TagsLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public TagsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CateItemStyleTagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CateItemStyleTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cate_item_style_tags_layout, parent, false);
    // Inflating with attach false still lets parent supply the root's layout params. The root is
    // added here afterwards, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CateItemStyleTagsLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, so flRoot and rootView are the same object. Any TagsLayout binds,
    // and any other view throws ClassCastException.
    TagsLayout flRoot = (TagsLayout) rootView;

    return new CateItemStyleTagsLayoutBinding((TagsLayout) rootView, flRoot);
  }
}
