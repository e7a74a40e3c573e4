/*
 * Holds direct references to the views of the act_redeems_center layout so screen code can use
 * them without repeated id lookups. Either inflate overload builds the view tree, optionally
 * attaches it to a parent, and passes the root to bind. bind resolves twenty-seven views by id one
 * after another; the first one absent ends the search with a NullPointerException naming it. Only
 * when all are found does the private constructor store them in final fields, so one instance is
 * tied to one tree for its lifetime, and getRoot hands back its ConstraintLayout root.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Implements ViewBinding so generic code can get the root through getRoot; every public field
 * below is filled from one id lookup in bind.
 */
public final class ActRedeemsCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBgLogo;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnReinput;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout flText;

  @NonNull
  public final FrameLayout flTopHeader;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llContentLayout;

  /**
   * Declared as EditText, so whatever view carries the ll_input id must be an EditText or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText llInput;

  @NonNull
  public final LinearLayout titleBar;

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
  public final TextView tvTxtTip;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vDiviver1;

  @NonNull
  public final View vDiviver2;

  /**
   * Only bind calls this, once every lookup returned non-null, which keeps the NonNull annotations
   * on all twenty-seven fields true.
   */
  private ActRedeemsCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBgLogo,
      @NonNull TextView btnOk, @NonNull TextView btnReinput, @NonNull ConstraintLayout contentView,
      @NonNull FrameLayout flText, @NonNull FrameLayout flTopHeader, @NonNull ImageView ivAdLogo,
      @NonNull ImageView ivBack, @NonNull ImageView ivRight, @NonNull ConstraintLayout llContent,
      @NonNull LinearLayout llContentLayout, @NonNull EditText llInput,
      @NonNull LinearLayout titleBar, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvConfirmTip, @NonNull TextView tvTxtTip, @NonNull View vDiviver1,
      @NonNull View vDiviver2) {
    this.rootView = rootView;
    this.btnBgLogo = btnBgLogo;
    this.btnOk = btnOk;
    this.btnReinput = btnReinput;
    this.contentView = contentView;
    this.flText = flText;
    this.flTopHeader = flTopHeader;
    this.ivAdLogo = ivAdLogo;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.llContent = llContent;
    this.llContentLayout = llContentLayout;
    this.llInput = llInput;
    this.titleBar = titleBar;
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
    this.tvTxtTip = tvTxtTip;
    this.vDiviver1 = vDiviver1;
    this.vDiviver2 = vDiviver2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRedeemsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; with a null parent the inflater creates no layout params for the
    // root, so its layout attributes take effect only once a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRedeemsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater derive layout params for the root; attachToRoot is
    // kept false so the returned view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.act_redeems_center, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout lacking one of the expected ids
    // fails here on inflation.
    return bind(root);
  }

  @NonNull
  public static ActRedeemsCenterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    // Each lookup assigns the found view to a local of the field's declared type, so a view of the
    // wrong class fails with ClassCastException at that line rather than later, while an absent
    // view breaks out to the throw.
    missingId: {
      id = R.id.btn_bg_logo;
      ImageView btnBgLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnBgLogo == null) {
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

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fl_text;
      FrameLayout flText = ViewBindings.findChildViewById(rootView, id);
      if (flText == null) {
        break missingId;
      }

      id = R.id.fl_top_header;
      FrameLayout flTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (flTopHeader == null) {
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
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

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The order is tv_1, tv_10, then tv_2 to tv_9, so if both tv_10 and tv_2 are absent, the
      // exception names tv_10 because it is checked first.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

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

      id = R.id.tv_txt_tip;
      TextView tvTxtTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtTip == null) {
        break missingId;
      }

      // The two divider lookups come last, so the exception names a divider only when every
      // earlier lookup has succeeded.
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

      // Reached only when all twenty-seven lookups succeeded; the argument order must match the
      // constructor's parameter list exactly, since most parameters share the TextView type and a
      // swap would still compile.
      return new ActRedeemsCenterBinding((ConstraintLayout) rootView, btnBgLogo, btnOk, btnReinput,
          contentView, flText, flTopHeader, ivAdLogo, ivBack, ivRight, llContent, llContentLayout,
          llInput, titleBar, tv1, tv10, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvConfirmTip,
          tvTxtTip, vDiviver1, vDiviver2);
    }
    // getResourceName turns the numeric id left in id into its full package:type/entry name, so
    // the message shows which view was absent instead of an opaque number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
