/*
 * Holds typed references to the empty-state layout: a LinearLayout root with a retry TextView, an
 * image and a message. Both inflate overloads end in bind, which looks up each child by id. It
 * then either builds the holder or throws naming the missing view.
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

public final class BaseClubsViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEmptyRetry;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final TextView tvEmptyMessage;

  private BaseClubsViewEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEmptyRetry, @NonNull ImageView ivEmptyImage,
      @NonNull TextView tvEmptyMessage) {
    this.rootView = rootView;
    this.btnEmptyRetry = btnEmptyRetry;
    this.ivEmptyImage = ivEmptyImage;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseClubsViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseClubsViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_clubs_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseClubsViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so leaving the block early leaves id on the first missing
    // child. If the retry button and the message are both absent, the exception names the retry
    // button's id. A root that is not a LinearLayout fails at the cast instead.
    missingId: {
      id = R.id.btn_empty_retry;
      TextView btnEmptyRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyRetry == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      return new BaseClubsViewEmptyBinding((LinearLayout) rootView, btnEmptyRetry, ivEmptyImage,
          tvEmptyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
