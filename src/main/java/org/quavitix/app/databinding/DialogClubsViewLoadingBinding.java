/*
 * Holds final references to a loading layout rooted in a LinearLayout: an image, a RotateLoading
 * and a text view, plus the root itself. Both inflate overloads inflate without attaching, add the
 * root to parent only on request, and then call bind. bind finds the children by id and throws a
 * NullPointerException naming the first id that is absent.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.anima.RotateLoading;

public final class DialogClubsViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  /**
   * The same object as rootView, because bind takes it from the root instead of doing a lookup.
   */
  @NonNull
  public final LinearLayout loadingLoading;

  @NonNull
  public final RotateLoading loadingProgress;

  @NonNull
  public final TextView loadingTvText;

  private DialogClubsViewLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
      @NonNull LinearLayout loadingLoading, @NonNull RotateLoading loadingProgress,
      @NonNull TextView loadingTvText) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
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
  public static DialogClubsViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubsViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated view as the value handed to bind, while
    // parent, if given, still supplies layout parameters. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_clubs_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubsViewLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // This id is on the root itself, so no search is made. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout loadingLoading = (LinearLayout) rootView;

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

      return new DialogClubsViewLoadingBinding((LinearLayout) rootView, ivLoading, loadingLoading,
          loadingProgress, loadingTvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
