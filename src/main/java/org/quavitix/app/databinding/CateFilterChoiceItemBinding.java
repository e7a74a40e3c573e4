/*
 * Wraps a layout whose root is itself a single TextView, so the one inflated view is exposed
 * twice, as the root and as textView. Both inflate overloads go through bind, which rejects null
 * and casts.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;

public final class CateFilterChoiceItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, since bind passes the one view for both arguments.
   */
  @NonNull
  public final TextView textView;

  private CateFilterChoiceItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CateFilterChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CateFilterChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params; the view is added by
    // hand below, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cate_filter_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CateFilterChoiceItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new CateFilterChoiceItemBinding((TextView) rootView, textView);
  }
}
