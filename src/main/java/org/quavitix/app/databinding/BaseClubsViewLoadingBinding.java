/*
 * Holds typed references to the loading layout: its LinearLayout root, a RotateLoading indicator
 * and a text view. The inflate overloads end in bind, which resolves the two children by id and
 * throws naming the first one missing.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.anima.RotateLoading;

public final class BaseClubsViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingLoading;

  @NonNull
  public final RotateLoading loadingProgress;

  @NonNull
  public final TextView loadingTvText;

  private BaseClubsViewLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingLoading, @NonNull RotateLoading loadingProgress,
      @NonNull TextView loadingTvText) {
    this.rootView = rootView;
    this.loadingLoading = loadingLoading;
    this.loadingProgress = loadingProgress;
    this.loadingTvText = loadingTvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseClubsViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseClubsViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is manual, so attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.base_clubs_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseClubsViewLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills loadingLoading, so that field and getRoot return the same
      // LinearLayout. A root of another type throws ClassCastException here, before any lookup
      // runs.
      LinearLayout loadingLoading = (LinearLayout) rootView;

      // id tracks the current lookup, so a missing progress view is reported ahead of a missing
      // text view.
      id = R.id.loading_progress;
      RotateLoading loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_tv_text;
      TextView loadingTvText = ViewBindings.findChildViewById(rootView, id);
      if (loadingTvText == null) {
        break missingId;
      }

      return new BaseClubsViewLoadingBinding((LinearLayout) rootView, loadingLoading,
          loadingProgress, loadingTvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
