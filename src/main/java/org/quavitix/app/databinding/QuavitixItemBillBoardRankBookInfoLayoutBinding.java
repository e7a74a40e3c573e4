/*
 * Gives typed access to the views of the ranked book-info item: a RelativeLayout root holding a
 * cover ImageView and five TextViews. Callers reach it either through inflate, which inflates the
 * layout and hands the root to bind, or by calling bind on a root they already have. bind resolves
 * the six children in declaration order and stops at the first one that is absent.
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

public final class QuavitixItemBillBoardRankBookInfoLayoutBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which narrows the interface's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBillBoardRankCover;

  @NonNull
  public final TextView tvBillBoardRankAuthor;

  @NonNull
  public final TextView tvBillBoardRankDes;

  @NonNull
  public final TextView tvBillBoardRankIndex;

  @NonNull
  public final TextView tvBillBoardRankName;

  @NonNull
  public final TextView tvBillBoardRankScore;

  private QuavitixItemBillBoardRankBookInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBillBoardRankCover, @NonNull TextView tvBillBoardRankAuthor,
      @NonNull TextView tvBillBoardRankDes, @NonNull TextView tvBillBoardRankIndex,
      @NonNull TextView tvBillBoardRankName, @NonNull TextView tvBillBoardRankScore) {
    this.rootView = rootView;
    this.ivBillBoardRankCover = ivBillBoardRankCover;
    this.tvBillBoardRankAuthor = tvBillBoardRankAuthor;
    this.tvBillBoardRankDes = tvBillBoardRankDes;
    this.tvBillBoardRankIndex = tvBillBoardRankIndex;
    this.tvBillBoardRankName = tvBillBoardRankName;
    this.tvBillBoardRankScore = tvBillBoardRankScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemBillBoardRankBookInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemBillBoardRankBookInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind run on the root alone; when attaching is requested,
    // the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.quavitix_item_bill_board_rank_book_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemBillBoardRankBookInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break skips the return and falls through to the throw, so no binding is ever built from a
    // partial set of views.
    missingId: {
      id = R.id.iv_bill_board_rank_cover;
      ImageView ivBillBoardRankCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBillBoardRankCover == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_rank_author;
      TextView tvBillBoardRankAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardRankAuthor == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_rank_des;
      TextView tvBillBoardRankDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardRankDes == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_rank_index;
      TextView tvBillBoardRankIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardRankIndex == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_rank_name;
      TextView tvBillBoardRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardRankName == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_rank_score;
      TextView tvBillBoardRankScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardRankScore == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout, and it runs only after all
      // six children were found.
      return new QuavitixItemBillBoardRankBookInfoLayoutBinding((RelativeLayout) rootView,
          ivBillBoardRankCover, tvBillBoardRankAuthor, tvBillBoardRankDes, tvBillBoardRankIndex,
          tvBillBoardRankName, tvBillBoardRankScore);
    }
    // A missing score view, the sixth lookup, is reported only when the first five were all found,
    // as "Missing required view with ID: <package>:id/tv_bill_board_rank_score".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
