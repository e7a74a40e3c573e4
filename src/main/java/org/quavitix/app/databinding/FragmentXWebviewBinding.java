/*
 * Binds the fragment_x_webview layout, whose single view is a RefreshWebView that is both the root
 * and actWebRefreshWebView. inflate creates the view and bind only casts it, as there are no
 * children to look up.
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

public final class FragmentXWebviewBinding implements ViewBinding {
  @NonNull
  private final RefreshWebView rootView;

  @NonNull
  public final RefreshWebView actWebRefreshWebView;

  private FragmentXWebviewBinding(@NonNull RefreshWebView rootView,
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
  public static FragmentXWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_x_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXWebviewBinding bind(@NonNull View rootView) {
    // With no lookups there is no resource ID to report, so a null root is rejected by name before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here; both fields end up referring to the
    // same object.
    RefreshWebView actWebRefreshWebView = (RefreshWebView) rootView;
    return new FragmentXWebviewBinding((RefreshWebView) rootView, actWebRefreshWebView);
  }
}
