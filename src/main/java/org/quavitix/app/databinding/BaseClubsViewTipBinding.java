/*
 * Holds typed references to the tip layout: a LinearLayout root, a close ImageView, an icon
 * ImageView and a text view. The inflate overloads end in bind, which resolves the children by id
 * in a fixed order and throws naming the first missing one.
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

public final class BaseClubsViewTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView icIcon;

  @NonNull
  public final LinearLayout loadingLoading;

  @NonNull
  public final TextView loadingTvText;

  private BaseClubsViewTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView icIcon, @NonNull LinearLayout loadingLoading,
      @NonNull TextView loadingTvText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.icIcon = icIcon;
    this.loadingLoading = loadingLoading;
    this.loadingTvText = loadingTvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseClubsViewTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseClubsViewTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Attaching is manual, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_clubs_view_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseClubsViewTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close button, icon, then text, and id is set before each. If the icon and text
    // are both absent, the message names the icon's id.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ic_icon;
      ImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      // loadingLoading is the root itself rather than a looked-up child, so it needs no id check
      // and equals getRoot. The cast sits between lookups, so a root that is not a LinearLayout
      // throws only after the close button and icon were found.
      LinearLayout loadingLoading = (LinearLayout) rootView;

      id = R.id.loading_tv_text;
      TextView loadingTvText = ViewBindings.findChildViewById(rootView, id);
      if (loadingTvText == null) {
        break missingId;
      }

      return new BaseClubsViewTipBinding((LinearLayout) rootView, btnClose, icIcon, loadingLoading,
          loadingTvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
