/*
 * Binds one lottery item cell, lottery_nine_list_item_lucky_draw: a ConstraintLayout root with a
 * background image, a lottery image, a name TextView and a plain View called view_shadow. The same
 * bind runs after inflate and also from LotteryNineLayoutLuckyDrawBinding on each of its nine cell
 * views. Every such cell must therefore contain all four required ids.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class LotteryNineListItemLuckyDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLottery;

  @NonNull
  public final TextView tvLotteryName;

  /**
   * This field is typed as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View viewShadow;

  private LotteryNineListItemLuckyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivLottery, @NonNull TextView tvLotteryName,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLottery = ivLottery;
    this.tvLotteryName = tvLotteryName;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryNineListItemLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryNineListItemLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. It must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.lottery_nine_list_item_lucky_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryNineListItemLuckyDrawBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // Lookup order is iv_bg, iv_lottery, tv_lottery_name, view_shadow. A cell missing only
    // view_shadow passes the first three checks and then fails naming view_shadow.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_lottery;
      ImageView ivLottery = ViewBindings.findChildViewById(rootView, id);
      if (ivLottery == null) {
        break missingId;
      }

      id = R.id.tv_lottery_name;
      TextView tvLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryName == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when a cell's root is not a ConstraintLayout, even
      // if all four children were found.
      return new LotteryNineListItemLuckyDrawBinding((ConstraintLayout) rootView, ivBg, ivLottery,
          tvLotteryName, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
