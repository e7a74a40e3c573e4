/*
 * Binds ks_view_refresh_webview into the caller's own container: inflate adds the layout's views
 * directly under parent, then bind searches parent for the progress bar, refresh layout and web
 * view. The binding's root is therefore the given parent itself, not a newly inflated view.
 * Creating a binding through inflate requires a container.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.quavitix.app.R;
import org.dalsano.core.web.XWebView;

public final class KsViewRefreshWebviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar refreshWebProgressBar;

  @NonNull
  public final SmartRefreshLayout refreshWebRefreshLayout;

  @NonNull
  public final XWebView refreshWebWebView;

  private KsViewRefreshWebviewBinding(@NonNull View rootView,
      @NonNull ProgressBar refreshWebProgressBar,
      @NonNull SmartRefreshLayout refreshWebRefreshLayout, @NonNull XWebView refreshWebWebView) {
    this.rootView = rootView;
    this.refreshWebProgressBar = refreshWebProgressBar;
    this.refreshWebRefreshLayout = refreshWebRefreshLayout;
    this.refreshWebWebView = refreshWebWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KsViewRefreshWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a clear message even though the parameter is annotated non-null,
    // because that annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent. That is
    // why the result is ignored and parent is bound instead.
    inflater.inflate(R.layout.ks_view_refresh_webview, parent);
    return bind(parent);
  }

  @NonNull
  public static KsViewRefreshWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absent id. A tree holding only the progress
    // bar reports refresh_web_RefreshLayout, and the web view is never searched.
    missingId: {
      id = R.id.refresh_web_ProgressBar;
      ProgressBar refreshWebProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshWebProgressBar == null) {
        break missingId;
      }

      id = R.id.refresh_web_RefreshLayout;
      SmartRefreshLayout refreshWebRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshWebRefreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_web_WebView;
      XWebView refreshWebWebView = ViewBindings.findChildViewById(rootView, id);
      if (refreshWebWebView == null) {
        break missingId;
      }

      return new KsViewRefreshWebviewBinding(rootView, refreshWebProgressBar, refreshWebRefreshLayout, refreshWebWebView);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
