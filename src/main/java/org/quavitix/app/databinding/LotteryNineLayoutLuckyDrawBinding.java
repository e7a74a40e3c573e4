/*
 * Holds the lottery_nine_layout_lucky_draw grid: a ConstraintLayout root with nine child views
 * bound as item layouts. One is include_button and eight are include_lottery0 through
 * include_lottery7. Each child is found by id and wrapped in its own
 * LotteryNineListItemLuckyDrawBinding, so callers reach every cell's images, name and shadow
 * through these nested holders. inflate creates the tree and calls bind. bind checks the cells one
 * by one and returns the holder only when all nine, and the views inside each, are present.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class LotteryNineLayoutLuckyDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field has the same item type as the eight lottery cells and differs from them only by its
   * id.
   */
  @NonNull
  public final LotteryNineListItemLuckyDrawBinding includeButton;

  /**
   * The eight numbered cells are separate fields, not an array. Code that walks them must list all
   * eight, includeLottery0 through includeLottery7.
   */
  @NonNull
  public final LotteryNineListItemLuckyDrawBinding includeLottery0;

  @NonNull
  public final LotteryNineListItemLuckyDrawBinding includeLottery1;

  @NonNull
  public final LotteryNineListItemLuckyDrawBinding includeLottery2;

  @NonNull
  public final LotteryNineListItemLuckyDrawBinding includeLottery3;

  @NonNull
  public final LotteryNineListItemLuckyDrawBinding includeLottery4;

  @NonNull
  public final LotteryNineListItemLuckyDrawBinding includeLottery5;

  @NonNull
  public final LotteryNineListItemLuckyDrawBinding includeLottery6;

  @NonNull
  public final LotteryNineListItemLuckyDrawBinding includeLottery7;

  private LotteryNineLayoutLuckyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull LotteryNineListItemLuckyDrawBinding includeButton,
      @NonNull LotteryNineListItemLuckyDrawBinding includeLottery0,
      @NonNull LotteryNineListItemLuckyDrawBinding includeLottery1,
      @NonNull LotteryNineListItemLuckyDrawBinding includeLottery2,
      @NonNull LotteryNineListItemLuckyDrawBinding includeLottery3,
      @NonNull LotteryNineListItemLuckyDrawBinding includeLottery4,
      @NonNull LotteryNineListItemLuckyDrawBinding includeLottery5,
      @NonNull LotteryNineListItemLuckyDrawBinding includeLottery6,
      @NonNull LotteryNineListItemLuckyDrawBinding includeLottery7) {
    this.rootView = rootView;
    this.includeButton = includeButton;
    this.includeLottery0 = includeLottery0;
    this.includeLottery1 = includeLottery1;
    this.includeLottery2 = includeLottery2;
    this.includeLottery3 = includeLottery3;
    this.includeLottery4 = includeLottery4;
    this.includeLottery5 = includeLottery5;
    this.includeLottery6 = includeLottery6;
    this.includeLottery7 = includeLottery7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryNineLayoutLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryNineLayoutLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and attaching happens separately below. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lottery_nine_layout_lucky_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryNineLayoutLuckyDrawBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // Each step finds a cell's root and binds it at once. A failure inside a cell therefore stops
    // the pass before any later cell is looked up.
    missingId: {
      id = R.id.include_button;
      View includeButton = ViewBindings.findChildViewById(rootView, id);
      if (includeButton == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException when an inner view such as iv_bg is
      // absent, and that message names the inner id, not include_button. The nested bind also
      // casts the cell root to ConstraintLayout.
      LotteryNineListItemLuckyDrawBinding binding_includeButton = LotteryNineListItemLuckyDrawBinding.bind(includeButton);

      id = R.id.include_lottery0;
      View includeLottery0 = ViewBindings.findChildViewById(rootView, id);
      if (includeLottery0 == null) {
        break missingId;
      }
      LotteryNineListItemLuckyDrawBinding binding_includeLottery0 = LotteryNineListItemLuckyDrawBinding.bind(includeLottery0);

      id = R.id.include_lottery1;
      View includeLottery1 = ViewBindings.findChildViewById(rootView, id);
      if (includeLottery1 == null) {
        break missingId;
      }
      LotteryNineListItemLuckyDrawBinding binding_includeLottery1 = LotteryNineListItemLuckyDrawBinding.bind(includeLottery1);

      id = R.id.include_lottery2;
      View includeLottery2 = ViewBindings.findChildViewById(rootView, id);
      if (includeLottery2 == null) {
        break missingId;
      }
      LotteryNineListItemLuckyDrawBinding binding_includeLottery2 = LotteryNineListItemLuckyDrawBinding.bind(includeLottery2);

      id = R.id.include_lottery3;
      View includeLottery3 = ViewBindings.findChildViewById(rootView, id);
      if (includeLottery3 == null) {
        break missingId;
      }
      LotteryNineListItemLuckyDrawBinding binding_includeLottery3 = LotteryNineListItemLuckyDrawBinding.bind(includeLottery3);

      id = R.id.include_lottery4;
      View includeLottery4 = ViewBindings.findChildViewById(rootView, id);
      if (includeLottery4 == null) {
        break missingId;
      }
      LotteryNineListItemLuckyDrawBinding binding_includeLottery4 = LotteryNineListItemLuckyDrawBinding.bind(includeLottery4);

      id = R.id.include_lottery5;
      View includeLottery5 = ViewBindings.findChildViewById(rootView, id);
      if (includeLottery5 == null) {
        break missingId;
      }
      LotteryNineListItemLuckyDrawBinding binding_includeLottery5 = LotteryNineListItemLuckyDrawBinding.bind(includeLottery5);

      id = R.id.include_lottery6;
      View includeLottery6 = ViewBindings.findChildViewById(rootView, id);
      if (includeLottery6 == null) {
        break missingId;
      }
      LotteryNineListItemLuckyDrawBinding binding_includeLottery6 = LotteryNineListItemLuckyDrawBinding.bind(includeLottery6);

      id = R.id.include_lottery7;
      View includeLottery7 = ViewBindings.findChildViewById(rootView, id);
      if (includeLottery7 == null) {
        break missingId;
      }
      LotteryNineListItemLuckyDrawBinding binding_includeLottery7 = LotteryNineListItemLuckyDrawBinding.bind(includeLottery7);

      // Only the nested bindings are kept. The raw cell views remain reachable through each
      // binding's getRoot().
      return new LotteryNineLayoutLuckyDrawBinding((ConstraintLayout) rootView,
          binding_includeButton, binding_includeLottery0, binding_includeLottery1,
          binding_includeLottery2, binding_includeLottery3, binding_includeLottery4,
          binding_includeLottery5, binding_includeLottery6, binding_includeLottery7);
    }
    // This is reached only when a cell view itself is missing. For instance, if include_lottery5
    // is absent, id is R.id.include_lottery5 after six cells were bound successfully.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
