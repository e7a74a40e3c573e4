/*
 * Binds the clubs_push_dialog_style2_dialog tree: a LinearLayout root holding the TextView
 * ad_text, the ImageView iv_cover, the LinearLayout ll_content and the TextViews tv_cancel and
 * tv_ok. inflate builds the tree and ends in bind, which looks up the five in that order and
 * throws at the first one absent. A binding therefore exists only when all five were found.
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

public final class ClubsPushDialogStyle2DialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView adText;

  @NonNull public final ImageView ivCover;

  @NonNull public final LinearLayout llContent;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvOk;

  private ClubsPushDialogStyle2DialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adText, @NonNull ImageView ivCover, @NonNull LinearLayout llContent,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.adText = adText;
    this.ivCover = ivCover;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubsPushDialogStyle2DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubsPushDialogStyle2DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clubs_push_dialog_style2_dialog, parent, false);
    // When attachToParent is true, parent must be non-null; inflation with attach false only
    // borrows its layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubsPushDialogStyle2DialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be named.
    int id;
    // id is rewritten before each lookup, and a null result breaks out at once. If tv_cancel is
    // missing, ad_text, iv_cover and ll_content have already been found, tv_ok is never looked up,
    // and the message names tv_cancel.
    missingId: {
      id = R.id.ad_text;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even after all five lookups succeed.
      return new ClubsPushDialogStyle2DialogBinding((LinearLayout) rootView, adText, ivCover,
          llContent, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
