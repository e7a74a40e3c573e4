/*
 * Binds a RelativeLayout-rooted layout holding three ImageViews and six TextViews. By field name
 * these are grouped into first, second and third entries, each with a hot text and a name text.
 * bind resolves all nine children by ID in a fixed order and constructs the holder only if every
 * one is found; otherwise it throws a NullPointerException naming the first absent ID. The inflate
 * overloads build the tree and delegate to bind.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
   * A view binding for the layout {@code R.layout.quavitix_item_bill_board_all_header_layout}.
   */
public final class QuavitixItemBillBoardAllHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBillBoardAllHeaderFirst;

  @NonNull
  public final ImageView ivBillBoardAllHeaderSecond;

  @NonNull
  public final ImageView ivBillBoardAllHeaderThird;

  @NonNull
  public final TextView tvBillBoardFirstBookHot;

  @NonNull
  public final TextView tvBillBoardFirstBookName;

  @NonNull
  public final TextView tvBillBoardSecondBookHot;

  @NonNull
  public final TextView tvBillBoardSecondBookName;

  @NonNull
  public final TextView tvBillBoardThirdBookHot;

  @NonNull
  public final TextView tvBillBoardThirdBookName;

  /**
   * Reached only from bind with nine looked-up views that each passed their null check, so none of
   * the fields is null.
   */
  private QuavitixItemBillBoardAllHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBillBoardAllHeaderFirst, @NonNull ImageView ivBillBoardAllHeaderSecond,
      @NonNull ImageView ivBillBoardAllHeaderThird, @NonNull TextView tvBillBoardFirstBookHot,
      @NonNull TextView tvBillBoardFirstBookName, @NonNull TextView tvBillBoardSecondBookHot,
      @NonNull TextView tvBillBoardSecondBookName, @NonNull TextView tvBillBoardThirdBookHot,
      @NonNull TextView tvBillBoardThirdBookName) {
    this.rootView = rootView;
    this.ivBillBoardAllHeaderFirst = ivBillBoardAllHeaderFirst;
    this.ivBillBoardAllHeaderSecond = ivBillBoardAllHeaderSecond;
    this.ivBillBoardAllHeaderThird = ivBillBoardAllHeaderThird;
    this.tvBillBoardFirstBookHot = tvBillBoardFirstBookHot;
    this.tvBillBoardFirstBookName = tvBillBoardFirstBookName;
    this.tvBillBoardSecondBookHot = tvBillBoardSecondBookHot;
    this.tvBillBoardSecondBookName = tvBillBoardSecondBookName;
    this.tvBillBoardThirdBookHot = tvBillBoardThirdBookHot;
    this.tvBillBoardThirdBookName = tvBillBoardThirdBookName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemBillBoardAllHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The images are looked up first, then the texts in first, second, third order with hot before
    // name. Only the earliest missing ID is reported: if tv_bill_board_second_book_hot and
    // iv_bill_board_all_header_third are both missing, the message names
    // iv_bill_board_all_header_third.
    missingId: {
      id = R.id.iv_bill_board_all_header_first;
      ImageView ivBillBoardAllHeaderFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivBillBoardAllHeaderFirst == null) {
        break missingId;
      }

      id = R.id.iv_bill_board_all_header_second;
      ImageView ivBillBoardAllHeaderSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivBillBoardAllHeaderSecond == null) {
        break missingId;
      }

      id = R.id.iv_bill_board_all_header_third;
      ImageView ivBillBoardAllHeaderThird = ViewBindings.findChildViewById(rootView, id);
      if (ivBillBoardAllHeaderThird == null) {
        break missingId;
      }

      // From here the texts are taken pairwise per entry, hot before name, matching the
      // constructor's parameter order.
      id = R.id.tv_bill_board_first_book_hot;
      TextView tvBillBoardFirstBookHot = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardFirstBookHot == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_first_book_name;
      TextView tvBillBoardFirstBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardFirstBookName == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_second_book_hot;
      TextView tvBillBoardSecondBookHot = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardSecondBookHot == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_second_book_name;
      TextView tvBillBoardSecondBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardSecondBookName == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_third_book_hot;
      TextView tvBillBoardThirdBookHot = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardThirdBookHot == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_third_book_name;
      TextView tvBillBoardThirdBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardThirdBookName == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order. All nine views share just two types, so
      // swapping two ImageViews or two TextViews would still compile but bind the wrong view to a
      // field.
      return new QuavitixItemBillBoardAllHeaderLayoutBinding((RelativeLayout) rootView,
          ivBillBoardAllHeaderFirst, ivBillBoardAllHeaderSecond, ivBillBoardAllHeaderThird,
          tvBillBoardFirstBookHot, tvBillBoardFirstBookName, tvBillBoardSecondBookHot,
          tvBillBoardSecondBookName, tvBillBoardThirdBookHot, tvBillBoardThirdBookName);
    }
    // Only reached through a break, so id holds the failing ID; getResourceName turns it into the
    // full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QuavitixItemBillBoardAllHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemBillBoardAllHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root so bind can cast it; parent still
    // lends its layout params, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.quavitix_item_bill_board_all_header_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent here; with a null parent and attachToParent true, addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
