/*
 * Binds store_book_tag_view, a layout made of a single TextView that is both the root and the
 * exposed textView field. Each inflate overload inflates detached, optionally adds the view to the
 * parent, and hands the root to bind.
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

public final class StoreBookTagViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private StoreBookTagViewBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    // rootView and textView are the same instance, so setting text through either one changes the
    // view that getRoot returns.
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBookTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBookTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_book_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBookTagViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the view passed in is not a TextView.
    TextView textView = (TextView) rootView;

    return new StoreBookTagViewBinding((TextView) rootView, textView);
  }
}
