/*
 * Binds the clubs_group_push_dialogs_page_view tree, a LinearLayout root holding a TextView
 * ad_text, an ImageView iv_cover and a LinearLayout ll_ad. inflate builds the tree and passes it
 * to bind, which looks up the three in that order; pageViewRoot is the root itself.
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

public final class ClubsGroupPushDialogsPageViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView adText;

  @NonNull public final ImageView ivCover;

  @NonNull public final LinearLayout llAd;

  @NonNull public final LinearLayout pageViewRoot;

  private ClubsGroupPushDialogsPageViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adText, @NonNull ImageView ivCover, @NonNull LinearLayout llAd,
      @NonNull LinearLayout pageViewRoot) {
    this.rootView = rootView;
    this.adText = adText;
    this.ivCover = ivCover;
    this.llAd = llAd;
    this.pageViewRoot = pageViewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubsGroupPushDialogsPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubsGroupPushDialogsPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clubs_group_push_dialogs_page_view, parent, false);
    // Attaching happens only after inflation, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubsGroupPushDialogsPageViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing one can be named.
    int id;
    // A lookup that returns null breaks here with id still holding that view's id. If ad_text and
    // iv_cover are found but ll_ad is not, the thrown message ends with the full resource name of
    // ll_ad.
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

      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      // No lookup is done for pageViewRoot; it is the same object as rootView. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout pageViewRoot = (LinearLayout) rootView;

      return new ClubsGroupPushDialogsPageViewBinding((LinearLayout) rootView, adText, ivCover,
          llAd, pageViewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
