/*
 * Inflates the app_privacy_term_guide_dialog layout and binds its LinearLayout root plus four
 * TextViews as final public fields. Both inflate overloads end in bind, which looks up each child
 * once and throws if any is absent, so a returned binding never holds a null view.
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

public final class AppPrivacyTermGuideDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtUserPrivacy;

  private AppPrivacyTermGuideDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView btnConfirm, @NonNull TextView txtContent,
      @NonNull TextView txtUserPrivacy) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.txtContent = txtContent;
    this.txtUserPrivacy = txtUserPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPrivacyTermGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPrivacyTermGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off during inflation so the parent only supplies layout params;
    // attachToParent then adds the root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.app_privacy_term_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPrivacyTermGuideDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // Ids are checked in this order and the first missing one ends the block with id still set
      // to it, so the exception names that view, e.g. btn_confirm if it and txt_content are both
      // absent.
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_user_privacy;
      TextView txtUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtUserPrivacy == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException at this cast.
      return new AppPrivacyTermGuideDialogBinding((LinearLayout) rootView, btnClose, btnConfirm,
          txtContent, txtUserPrivacy);
    }
    // The id is converted to its resource name so the NullPointerException message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
