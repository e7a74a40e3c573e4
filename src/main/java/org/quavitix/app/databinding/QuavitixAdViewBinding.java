/*
 * Wraps the ad layout's inflated views in typed, non-null fields. inflate builds the tree from
 * R.layout.quavitix_ad_view, optionally adds it to a parent, and hands it to bind, which resolves
 * the text and icon children by id. bind can also be called on its own for a view inflated
 * elsewhere, and it either returns a complete binding or throws, so callers never get a partly
 * filled one.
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

/**
 * Holds the views of R.layout.quavitix_ad_view; the root LinearLayout doubles as clPlayerRoot, so
 * both fields refer to the same view.
 */
public final class QuavitixAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clPlayerRoot;

  @NonNull
  public final TextView ivAdText;

  @NonNull
  public final ImageView ivIcon;

  private QuavitixAdViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clPlayerRoot,
      @NonNull TextView ivAdText, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.clPlayerRoot = clPlayerRoot;
    this.ivAdText = ivAdText;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and the adding
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.quavitix_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixAdViewBinding bind(@NonNull View rootView) {
    // This cast runs before any id lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-id message.
    LinearLayout clPlayerRoot = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_ad_text;
      TextView ivAdText = ViewBindings.findChildViewById(rootView, id);
      if (ivAdText == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new QuavitixAdViewBinding((LinearLayout) rootView, clPlayerRoot, ivAdText, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
