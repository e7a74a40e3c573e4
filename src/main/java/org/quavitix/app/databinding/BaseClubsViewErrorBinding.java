/*
 * Wraps the error-state layout in typed fields: a LinearLayout root with a retry TextView, an
 * image and a message. The inflate overloads funnel into bind, which resolves the three children
 * by id. It then returns the holder or throws naming the first child it could not find.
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

public final class BaseClubsViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnErrorRetry;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final TextView tvErrorMessage;

  private BaseClubsViewErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnErrorRetry, @NonNull ImageView ivErrorImage,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.ivErrorImage = ivErrorImage;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseClubsViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseClubsViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // params without adding it. Adding happens here only when asked, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.base_clubs_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseClubsViewErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run retry button, image, then message, and id is updated before each one. With the
    // image and message both missing, the thrown message carries the image's resource name.
    // Resolving a name fails if id is not a known resource.
    missingId: {
      id = R.id.btn_error_retry;
      TextView btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.iv_error_image;
      ImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new BaseClubsViewErrorBinding((LinearLayout) rootView, btnErrorRetry, ivErrorImage,
          tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
