/*
 * Binds a form layout rooted in a ConstraintLayout to fifteen typed child views. These are three
 * EditText inputs, each with a LinearLayoutCompat container and a hint text, plus a CheckBox, two
 * info texts, a LinearLayout, a close image and one text view. inflate builds the tree and passes
 * its root to bind. bind looks up each id in declaration order and calls the private constructor
 * only once all fifteen are found, so no field of a returned binding is null.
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

public final class EmailRegLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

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

  /**
   * Bound from the id input_password_1. It is a separate view from inputPassword, with its own
   * container llPassword1 and hint txtPasswordHint1.
   */
  @NonNull
  public final EditText inputPassword1;

  @NonNull
  public final LinearLayoutCompat llEmail;

  @NonNull
  public final LinearLayoutCompat llPassword;

  @NonNull
  public final LinearLayoutCompat llPassword1;

  @NonNull
  public final TextView txtEmailHint;

  @NonNull
  public final TextView txtPasswordHint;

  @NonNull
  public final TextView txtPasswordHint1;

  @NonNull
  public final TextView txtPrivacyInfo;

  @NonNull
  public final TextView txtPrivacyInfo1;

  /**
   * Many parameters share a type, six of them TextView and three each EditText and
   * LinearLayoutCompat. Swapping two arguments of the same type in bind would still compile, but
   * it would wire fields to the wrong views.
   */
  private EmailRegLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnReg, @NonNull CheckBox cbPrivacy, @NonNull LinearLayout contentLayout,
      @NonNull EditText inputEmail, @NonNull EditText inputPassword,
      @NonNull EditText inputPassword1, @NonNull LinearLayoutCompat llEmail,
      @NonNull LinearLayoutCompat llPassword, @NonNull LinearLayoutCompat llPassword1,
      @NonNull TextView txtEmailHint, @NonNull TextView txtPasswordHint,
      @NonNull TextView txtPasswordHint1, @NonNull TextView txtPrivacyInfo,
      @NonNull TextView txtPrivacyInfo1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnReg = btnReg;
    this.cbPrivacy = cbPrivacy;
    this.contentLayout = contentLayout;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.inputPassword1 = inputPassword1;
    this.llEmail = llEmail;
    this.llPassword = llPassword;
    this.llPassword1 = llPassword1;
    this.txtEmailHint = txtEmailHint;
    this.txtPasswordHint = txtPasswordHint;
    this.txtPasswordHint1 = txtPasswordHint1;
    this.txtPrivacyInfo = txtPrivacyInfo;
    this.txtPrivacyInfo1 = txtPrivacyInfo1;
  }

  /**
   * Returns the ConstraintLayout root itself rather than a plain View, so no cast is needed for
   * constraint-specific calls.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailRegLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attachment. The root then has no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailRegLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done through addView so that root is
    // always the layout's own root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.email_reg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailRegLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each failed lookup leaves its id in id and jumps past the return. For example, if
      // input_password_1 is missing, the six earlier lookups succeed and the message names
      // input_password_1.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.input_password_1;
      EditText inputPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword1 == null) {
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

      id = R.id.ll_password_1;
      LinearLayoutCompat llPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (llPassword1 == null) {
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

      id = R.id.txt_password_hint_1;
      TextView txtPasswordHint1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordHint1 == null) {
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

      // Argument order must match the constructor's parameters. The cast requires the root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new EmailRegLayoutBinding((ConstraintLayout) rootView, btnClose, btnReg, cbPrivacy,
          contentLayout, inputEmail, inputPassword, inputPassword1, llEmail, llPassword, llPassword1,
          txtEmailHint, txtPasswordHint, txtPasswordHint1, txtPrivacyInfo, txtPrivacyInfo1);
    }
    // Reached only through a break, so id is the id that failed. Its resource name is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
