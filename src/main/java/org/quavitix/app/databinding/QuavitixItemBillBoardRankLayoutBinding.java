/*
 * Binds the rank item layout to typed public fields: a LinearLayout root containing a Button, a
 * RadiusImageView, a nested LinearLayout and four TextViews. inflate creates the view tree and
 * passes its root to bind. bind looks up the seven children by id in a fixed order and builds the
 * binding only when all of them are present. Otherwise it throws with the name of the first absent
 * id, so every public field is non-null once an instance exists.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.RadiusImageView;

public final class QuavitixItemBillBoardRankLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBillBoardRank;

  /**
   * Typed as RadiusImageView, so the view carrying iv_bill_board_rank_banner must be that class or
   * a subclass; otherwise the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final RadiusImageView ivBillBoardRankBanner;

  /**
   * A LinearLayout found by id beneath the root, distinct from rootView even though both share the
   * same type.
   */
  @NonNull
  public final LinearLayout llBillBoardRank;

  @NonNull
  public final TextView tvBillBoardRankAuthor;

  @NonNull
  public final TextView tvBillBoardRankIndex;

  @NonNull
  public final TextView tvBillBoardRankName;

  @NonNull
  public final TextView tvBillBoardRankScore;

  private QuavitixItemBillBoardRankLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBillBoardRank, @NonNull RadiusImageView ivBillBoardRankBanner,
      @NonNull LinearLayout llBillBoardRank, @NonNull TextView tvBillBoardRankAuthor,
      @NonNull TextView tvBillBoardRankIndex, @NonNull TextView tvBillBoardRankName,
      @NonNull TextView tvBillBoardRankScore) {
    this.rootView = rootView;
    this.btnBillBoardRank = btnBillBoardRank;
    this.ivBillBoardRankBanner = ivBillBoardRankBanner;
    this.llBillBoardRank = llBillBoardRank;
    this.tvBillBoardRankAuthor = tvBillBoardRankAuthor;
    this.tvBillBoardRankIndex = tvBillBoardRankIndex;
    this.tvBillBoardRankName = tvBillBoardRankName;
    this.tvBillBoardRankScore = tvBillBoardRankScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemBillBoardRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemBillBoardRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only for layout parameters; attaching happens below
    // via addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_item_bill_board_rank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemBillBoardRankLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findChildViewById searches every child subtree of the root but never the root itself, so
    // views at any depth are found directly from rootView.
    missingId: {
      id = R.id.btn_bill_board_rank;
      Button btnBillBoardRank = ViewBindings.findChildViewById(rootView, id);
      if (btnBillBoardRank == null) {
        break missingId;
      }

      id = R.id.iv_bill_board_rank_banner;
      RadiusImageView ivBillBoardRankBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBillBoardRankBanner == null) {
        break missingId;
      }

      id = R.id.ll_bill_board_rank;
      LinearLayout llBillBoardRank = ViewBindings.findChildViewById(rootView, id);
      if (llBillBoardRank == null) {
        break missingId;
      }

      id = R.id.tv_bill_board_rank_author;
      TextView tvBillBoardRankAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBillBoardRankAuthor == null) {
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

      // Reached only when all seven lookups returned non-null; the cast requires a LinearLayout
      // root.
      return new QuavitixItemBillBoardRankLayoutBinding((LinearLayout) rootView, btnBillBoardRank,
          ivBillBoardRankBanner, llBillBoardRank, tvBillBoardRankAuthor, tvBillBoardRankIndex,
          tvBillBoardRankName, tvBillBoardRankScore);
    }
    // If the button and banner are both absent, only the first lookup's id is named: "Missing
    // required view with ID: <package>:id/btn_bill_board_rank".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
