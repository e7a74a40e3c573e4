/*
 * Binds the report dialog layout and exposes each of its views as a final field: a close icon, six
 * radio buttons with their radio group, a text input, a confirm button and a tip label. The
 * inflate overloads build the root from the layout and hand it to bind. bind resolves the eleven
 * child views by ID in declaration order and throws on the first one it cannot find. Callers read
 * state from these views directly; the class holds no other state.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * Built only by bind after every lookup has succeeded, so a held instance never has a null field.
 */
public final class ReportDramaErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbCheck1;

  @NonNull
  public final RadioButton rbCheck2;

  @NonNull
  public final RadioButton rbCheck3;

  @NonNull
  public final RadioButton rbCheck4;

  @NonNull
  public final RadioButton rbCheck5;

  @NonNull
  public final RadioButton rbCheck6;

  /**
   * Looked up from the root separately, like the buttons, so the binding itself does not tie
   * rbCheck1 through rbCheck6 to this group.
   */
  @NonNull
  public final RadioGroup rgReportError;

  @NonNull
  public final EditText tvInput;

  @NonNull
  public final Button txtOk;

  @NonNull
  public final TextView txtTip;

  private ReportDramaErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RadioButton rbCheck1, @NonNull RadioButton rbCheck2, @NonNull RadioButton rbCheck3,
      @NonNull RadioButton rbCheck4, @NonNull RadioButton rbCheck5, @NonNull RadioButton rbCheck6,
      @NonNull RadioGroup rgReportError, @NonNull EditText tvInput, @NonNull Button txtOk,
      @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rbCheck1 = rbCheck1;
    this.rbCheck2 = rbCheck2;
    this.rbCheck3 = rbCheck3;
    this.rbCheck4 = rbCheck4;
    this.rbCheck5 = rbCheck5;
    this.rbCheck6 = rbCheck6;
    this.rgReportError = rgReportError;
    this.tvInput = tvInput;
    this.txtOk = txtOk;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDramaErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and no attaching; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDramaErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it. Attaching happens through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.report_drama_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDramaErrorDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, so a missing view is reported by name.
    int id;
    missingId: {
      // Each step records the ID before searching, so when a lookup returns null the break leaves
      // id naming that view. If rb_check3 is absent, the message names rb_check3 and the later IDs
      // are never searched.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb_check1;
      RadioButton rbCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck1 == null) {
        break missingId;
      }

      id = R.id.rb_check2;
      RadioButton rbCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck2 == null) {
        break missingId;
      }

      id = R.id.rb_check3;
      RadioButton rbCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck3 == null) {
        break missingId;
      }

      id = R.id.rb_check4;
      RadioButton rbCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck4 == null) {
        break missingId;
      }

      id = R.id.rb_check5;
      RadioButton rbCheck5 = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck5 == null) {
        break missingId;
      }

      id = R.id.rb_check6;
      RadioButton rbCheck6 = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck6 == null) {
        break missingId;
      }

      id = R.id.rg_report_error;
      RadioGroup rgReportError = ViewBindings.findChildViewById(rootView, id);
      if (rgReportError == null) {
        break missingId;
      }

      id = R.id.tv_input;
      EditText tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      Button txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new ReportDramaErrorDialogBinding((LinearLayout) rootView, ivClose, rbCheck1, rbCheck2,
          rbCheck3, rbCheck4, rbCheck5, rbCheck6, rgReportError, tvInput, txtOk, txtTip);
    }
    // Converts the failed ID to its resource name, so the exception names the view that is missing
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
