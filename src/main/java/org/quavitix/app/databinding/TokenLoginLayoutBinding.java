/*
 * Holds typed references to the eight child views of the token_login_layout resource and to its
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind, which
 * looks up each required child by id. bind then either returns an instance holding all of them or
 * throws, naming the first id it could not find. Callers read the public final fields to reach the
 * widgets and attach the view returned by getRoot to their screen.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class TokenLoginLayoutBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. bind casts the root it is given to
   * ConstraintLayout, so a layout whose top element has another type fails with ClassCastException
   * before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText inputToken;

  @NonNull
  public final TextView txtEmailHint;

  @NonNull
  public final TextView txtPrivacyInfo;

  @NonNull
  public final TextView txtPrivacyInfo1;

  private TokenLoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnLogin, @NonNull CheckBox cbPrivacy, @NonNull LinearLayout contentLayout,
      @NonNull EditText inputToken, @NonNull TextView txtEmailHint, @NonNull TextView txtPrivacyInfo,
      @NonNull TextView txtPrivacyInfo1) {
    // Only bind calls this constructor, and only after every lookup has returned non-null. Each
    // final field is therefore set once and holds a view for the whole life of the binding.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.cbPrivacy = cbPrivacy;
    this.contentLayout = contentLayout;
    this.inputToken = inputToken;
    this.txtEmailHint = txtEmailHint;
    this.txtPrivacyInfo = txtPrivacyInfo;
    this.txtPrivacyInfo1 = txtPrivacyInfo1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it.
    // Attachment is forced off here and done separately below, so the result is always the
    // layout's own root rather than the parent. Calling this with attachToParent true and a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.token_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenLoginLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each typed assignment also checks the found view's class. An id that exists but belongs to a
    // different widget type therefore throws ClassCastException instead of leaving the block.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.input_token;
      EditText inputToken = ViewBindings.findChildViewById(rootView, id);
      if (inputToken == null) {
        break missingId;
      }

      id = R.id.txt_email_hint;
      TextView txtEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailHint == null) {
        break missingId;
      }

      id = R.id.txt_privacy_info;
      TextView txtPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.txt_privacy_info_1;
      TextView txtPrivacyInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyInfo1 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new TokenLoginLayoutBinding((ConstraintLayout) rootView, btnClose, btnLogin, cbPrivacy,
          contentLayout, inputToken, txtEmailHint, txtPrivacyInfo, txtPrivacyInfo1);
    }
    // Turns the numeric id left by the break into its full resource name. For example, if
    // btn_login is the first view not found, the name has the form package:id/btn_login, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
