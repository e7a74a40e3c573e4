/*
 * Binds one book-info item layout, a RelativeLayout root holding a cover ImageView and five
 * TextViews, to typed fields so callers need not repeat id lookups. Both inflate overloads end in
 * bind, and bind can also be given a root inflated elsewhere. bind checks every required child and
 * either returns a complete instance or throws, naming the first absent id.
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

public final class QuavitixItemBillBoardBookInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBillBoardCover;

  @NonNull
  public final TextView tvBillBoardAuthor;

  @NonNull
  public final TextView tvBillBoardDes;

  @NonNull
  public final TextView tvBillBoardIndex;

  @NonNull
  public final TextView tvBillBoardName;

  @NonNull
  public final TextView tvBillBoardScore;

  /**
   * Private, so instances come only from bind, which passes these views only after each lookup has
   * returned non-null.
   */
  private QuavitixItemBillBoardBookInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBillBoardCover, @NonNull TextView tvBillBoardAuthor,
      @NonNull TextView tvBillBoardDes, @NonNull TextView tvBillBoardIndex,
      @NonNull TextView tvBillBoardName, @NonNull TextView tvBillBoardScore) {
    this.rootView = rootView;
    this.ivBillBoardCover = ivBillBoardCover;
    this.tvBillBoardAuthor = tvBillBoardAuthor;
    this.tvBillBoardDes = tvBillBoardDes;
    this.tvBillBoardIndex = tvBillBoardIndex;
    this.tvBillBoardName = tvBillBoardName;
    this.tvBillBoardScore = tvBillBoardScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemBillBoardBookInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemBillBoardBookInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and the addView
    // below does the attaching; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.quavitix_item_bill_board_book_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemBillBoardBookInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Searches run in the order written, so if the author and score views are both absent, only
    // tv_bill_board_author is reported and the later checks never run.
    missingId: {
      id = R.id.iv_bill_board_cover;
      ImageView ivBillBoardCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBillBoardCover == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_author;
      TextView tvBillBoardAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardAuthor == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_des;
      TextView tvBillBoardDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardDes == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_index;
      TextView tvBillBoardIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardIndex == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_name;
      TextView tvBillBoardName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardName == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_score;
      TextView tvBillBoardScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardScore == null) {
        break missingId;
      }

      return new QuavitixItemBillBoardBookInfoLayoutBinding((RelativeLayout) rootView,
          ivBillBoardCover, tvBillBoardAuthor, tvBillBoardDes, tvBillBoardIndex, tvBillBoardName,
          tvBillBoardScore);
    }
    // getResourceName turns the int id into package:id/entry form, so an absent description view
    // yields "Missing required view with ID: <package>:id/tv_bill_board_des".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
