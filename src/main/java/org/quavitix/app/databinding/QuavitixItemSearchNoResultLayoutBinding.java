/*
 * Wraps the no-result item, a layout whose root is a WVEmptyView and which exposes no child views,
 * so getRoot is the only handle callers get. Both inflate overloads end in bind, which only checks
 * for null and casts.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.WVEmptyView;

public final class QuavitixItemSearchNoResultLayoutBinding implements ViewBinding {

  @NonNull
  private final WVEmptyView rootView;

  private QuavitixItemSearchNoResultLayoutBinding(@NonNull WVEmptyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WVEmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemSearchNoResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemSearchNoResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root; attachToParent true then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.quavitix_item_search_no_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemSearchNoResultLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    return new QuavitixItemSearchNoResultLayoutBinding((WVEmptyView) rootView);
  }
}
