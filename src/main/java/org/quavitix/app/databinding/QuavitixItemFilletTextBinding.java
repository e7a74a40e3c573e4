/*
 * Wraps a layout whose root is itself a TextView, so the binding holds that single view twice: as
 * the root and as textView. The inflate overloads build the view and bind casts it, with no child
 * lookups.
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

public final class QuavitixItemFilletTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private QuavitixItemFilletTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemFilletTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemFilletTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding afterwards, keeps the returned view the TextView
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.quavitix_item_fillet_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemFilletTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed to bind is not a TextView; textView
    // and rootView then refer to the same object.
    TextView textView = (TextView) rootView;

    return new QuavitixItemFilletTextBinding((TextView) rootView, textView);
  }
}
