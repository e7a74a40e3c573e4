/*
 * Binds the web fragment layout, exposing a RefreshWebView and a TitleBar along with the
 * ConstraintLayout root. inflate creates the layout and calls bind, which looks up the two
 * children by id. The binding is built only if both are present; otherwise bind throws a
 * NullPointerException naming the first id not found.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.TitleBar;
import org.dalsano.core.web.RefreshWebView;

public final class QuavitixTheaterHomeWebFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshWebView actWebRefreshWebView;

  @NonNull
  public final TitleBar mainHomeTitleBar;

  private QuavitixTheaterHomeWebFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshWebView actWebRefreshWebView, @NonNull TitleBar mainHomeTitleBar) {
    this.rootView = rootView;
    this.actWebRefreshWebView = actWebRefreshWebView;
    this.mainHomeTitleBar = mainHomeTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixTheaterHomeWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixTheaterHomeWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. If attachToParent is true, addView attaches
    // the view afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_theater_home_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixTheaterHomeWebFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // The web view is looked up first, so if both children are missing the message names
    // act_web_RefreshWebView.
    missingId: {
      id = R.id.act_web_RefreshWebView;
      RefreshWebView actWebRefreshWebView = ViewBindings.findChildViewById(rootView, id);
      if (actWebRefreshWebView == null) {
        break missingId;
      }

      id = R.id.main_home_title_bar;
      TitleBar mainHomeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeTitleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new QuavitixTheaterHomeWebFragmentBinding((ConstraintLayout) rootView,
          actWebRefreshWebView, mainHomeTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
