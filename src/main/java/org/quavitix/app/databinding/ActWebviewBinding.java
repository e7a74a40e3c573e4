/*
 * Creates and holds the one view of the act_webview layout, whose root is itself a RefreshWebView.
 * Both inflate methods build the view from the layout resource and end in bind, and bind can also
 * take a view that was inflated elsewhere.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.quavitix.app.R;
import org.dalsano.core.web.RefreshWebView;

public final class ActWebviewBinding implements ViewBinding {
  @NonNull
  private final RefreshWebView rootView;

  @NonNull
  public final RefreshWebView actWebRefreshWebView;

  private ActWebviewBinding(@NonNull RefreshWebView rootView,
      @NonNull RefreshWebView actWebRefreshWebView) {
    this.rootView = rootView;
    this.actWebRefreshWebView = actWebRefreshWebView;
  }

  @Override
  @NonNull
  public RefreshWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done in
    // a separate step so that bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.act_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and this field are the same object, so a root of any other type throws
    // ClassCastException here.
    RefreshWebView actWebRefreshWebView = (RefreshWebView) rootView;

    return new ActWebviewBinding((RefreshWebView) rootView, actWebRefreshWebView);
  }
}
