/*
 * Inflates the app_ree_reward_input_dialog layout and binds its ConstraintLayout root and
 * twenty-four descendants, including an EditText, ten numbered TextViews and two plain Views, to
 * final public fields. The two inflate overloads create the view tree and hand it to bind, which
 * finds each descendant by id in a fixed order and either builds the instance or throws on the
 * first missing id. Callers inflate once, pass getRoot to the dialog, and work with the views
 * through the fields afterwards.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances are only created by bind through the private constructor, so a binding always holds
 * all twenty-four views non-null.
 */
public final class AppReeRewardInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBgLogo;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnReinput;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final EditText llInput;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvConfirmTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTxtTip;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind accepts any view
   * type under this id.
   */
  @NonNull
  public final View vDiviver1;

  @NonNull
  public final View vDiviver2;

  private AppReeRewardInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBgLogo, @NonNull ImageView btnClose, @NonNull TextView btnOk,
      @NonNull TextView btnReinput, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivAdLogo, @NonNull ConstraintLayout llContent,
      @NonNull LinearLayout llContentLayout, @NonNull EditText llInput, @NonNull TextView tv1,
      @NonNull TextView tv10, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tv9, @NonNull TextView tvConfirmTip, @NonNull TextView tvTitle,
      @NonNull TextView tvTxtTip, @NonNull View vDiviver1, @NonNull View vDiviver2) {
    this.rootView = rootView;
    this.btnBgLogo = btnBgLogo;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnReinput = btnReinput;
    this.contentLayout = contentLayout;
    this.ivAdLogo = ivAdLogo;
    this.llContent = llContent;
    this.llContentLayout = llContentLayout;
    this.llInput = llInput;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvConfirmTip = tvConfirmTip;
    this.tvTitle = tvTitle;
    this.tvTxtTip = tvTxtTip;
    this.vDiviver1 = vDiviver1;
    this.vDiviver2 = vDiviver2;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing ViewBinding's View type so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppReeRewardInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the returned root is detached and the caller must add it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppReeRewardInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the inflater generate layout params for that
    // parent's type; attaching, if requested, happens on the next lines, and then parent must be
    // non-null since addView is called on it.
    View root = inflater.inflate(R.layout.app_ree_reward_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root either way, so attaching does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static AppReeRewardInputDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each step stores the id before looking it up, so breaking out of this labeled block leaves
    // id at the one whose lookup returned null, and the return below is skipped.
    missingId: {
      // findChildViewById searches the root's children, so the root's own id never satisfies a
      // lookup here.
      id = R.id.btn_bg_logo;
      ImageView btnBgLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnBgLogo == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reinput;
      TextView btnReinput = ViewBindings.findChildViewById(rootView, id);
      if (btnReinput == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content_layout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_input;
      EditText llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // tv_10 is looked up right after tv_1 and before tv_2, so if tv_2 and tv_10 are both
      // missing, the exception names tv_10; the order of these blocks decides which missing id
      // gets reported.
      id = R.id.tv_10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_confirm_tip;
      TextView tvConfirmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_txt_tip;
      TextView tvTxtTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtTip == null) {
        break missingId;
      }

      id = R.id.v_diviver1;
      View vDiviver1 = ViewBindings.findChildViewById(rootView, id);
      if (vDiviver1 == null) {
        break missingId;
      }

      id = R.id.v_diviver2;
      View vDiviver2 = ViewBindings.findChildViewById(rootView, id);
      if (vDiviver2 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's root to be that type; any other root
      // throws ClassCastException here rather than the missing-view error.
      return new AppReeRewardInputDialogBinding((ConstraintLayout) rootView, btnBgLogo, btnClose,
          btnOk, btnReinput, contentLayout, ivAdLogo, llContent, llContentLayout, llInput, tv1,
          tv10, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvConfirmTip, tvTitle, tvTxtTip, vDiviver1,
          vDiviver2);
    }
    // getResourceName maps the id to package:type/entry form, for example
    // org.quavitix.app:id/ll_input when the EditText is missing, and the message is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
