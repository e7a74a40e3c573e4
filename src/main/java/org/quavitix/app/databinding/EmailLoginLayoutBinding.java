/*
 * Binds a form layout rooted in a ConstraintLayout to thirteen typed child views. These are two
 * EditText inputs with their LinearLayoutCompat containers and hint texts, a CheckBox with two
 * info texts, a LinearLayout, a close image and two text views. inflate inflates the layout and
 * passes the root to bind, and bind resolves each id in a fixed order. The private constructor is
 * reached only after every lookup succeeds, so each public field of a returned binding refers to a
 * view from that tree.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class EmailLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnReg;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final LinearLayoutCompat llEmail;

  @NonNull
  public final LinearLayoutCompat llPassword;

  @NonNull
  public final TextView txtEmailHint;

  @NonNull
  public final TextView txtPasswordHint;

  @NonNull
  public final TextView txtPrivacyInfo;

  /**
   * Bound in bind from the id txt_privacy_info_1; field names are the camel-case form of the
   * layout ids.
   */
  @NonNull
  public final TextView txtPrivacyInfo1;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private EmailLoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnLogin, @NonNull TextView btnReg, @NonNull CheckBox cbPrivacy,
      @NonNull LinearLayout contentLayout, @NonNull EditText inputEmail,
      @NonNull EditText inputPassword, @NonNull LinearLayoutCompat llEmail,
      @NonNull LinearLayoutCompat llPassword, @NonNull TextView txtEmailHint,
      @NonNull TextView txtPasswordHint, @NonNull TextView txtPrivacyInfo,
      @NonNull TextView txtPrivacyInfo1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.btnReg = btnReg;
    this.cbPrivacy = cbPrivacy;
    this.contentLayout = contentLayout;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.llEmail = llEmail;
    this.llPassword = llPassword;
    this.txtEmailHint = txtEmailHint;
    this.txtPasswordHint = txtPasswordHint;
    this.txtPrivacyInfo = txtPrivacyInfo;
    this.txtPrivacyInfo1 = txtPrivacyInfo1;
  }

  /**
   * Narrows ViewBinding's getRoot to ConstraintLayout, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params, because no container exists to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not the parent it
    // would return when attaching. A non-null parent still builds the root's layout params, and
    // attachment then happens through addView.
    View root = inflater.inflate(R.layout.email_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailLoginLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in this order and the first null wins. If both btn_close and input_email are
      // absent, the exception names only btn_close.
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

      id = R.id.btn_reg;
      TextView btnReg = ViewBindings.findChildViewById(rootView, id);
      if (btnReg == null) {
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

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayoutCompat llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayoutCompat llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.txt_email_hint;
      TextView txtEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailHint == null) {
        break missingId;
      }

      id = R.id.txt_password_hint;
      TextView txtPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordHint == null) {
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

      // The cast requires the root to be a ConstraintLayout. A root of another type throws
      // ClassCastException, and this happens only after all thirteen lookups have succeeded.
      return new EmailLoginLayoutBinding((ConstraintLayout) rootView, btnClose, btnLogin, btnReg,
          cbPrivacy, contentLayout, inputEmail, inputPassword, llEmail, llPassword, txtEmailHint,
          txtPasswordHint, txtPrivacyInfo, txtPrivacyInfo1);
    }
    // id holds the last id tried, which is the one that failed. getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
