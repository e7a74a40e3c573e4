/*
 * Binds the act_loading_dialog layout to typed fields: the root itself plus three descendant views
 * found by id. inflate creates the layout and passes its root to bind, which throws naming the
 * first id it cannot find.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.anima.RotateLoading;

public final class ActLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RotateLoading loadingProgress;

  @NonNull
  public final TextView tvText;

  private ActLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flRoot, @NonNull LinearLayout loading,
      @NonNull RotateLoading loadingProgress, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.loading = loading;
    this.loadingProgress = loadingProgress;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and handed to bind;
    // if attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.act_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoadingDialogBinding bind(@NonNull View rootView) {
    // flRoot is the root view itself, cast rather than looked up, so it can never be reported
    // missing; a root that is not a ConstraintLayout throws ClassCastException here, before any
    // lookup runs.
    ConstraintLayout flRoot= (ConstraintLayout) rootView;

    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      // The order affects only the error message: if both loading and tv_text are absent, the
      // message names loading.
      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      RotateLoading loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView and flRoot are the same object, so getRoot and the flRoot field return one view.
      return new ActLoadingDialogBinding((ConstraintLayout) rootView, flRoot, loading,
          loadingProgress, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
