/*
 * Binds the recommendations dialog layout: a ConstraintLayout root with nine child views resolved
 * by ID, one of them the custom DramaRecommendsCellView. Both inflate overloads end in bind. bind
 * looks the IDs up in a fixed order and builds the holder only when each one is present; otherwise
 * it throws, naming the first absent ID. Unlike the item bindings, the root is not repeated as a
 * public field, and contentLayout is a separate child found by ID.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import org.dalsano.quavitix.artmoze.cells.DramaRecommendsCellView;

public final class DramaPlayerRecommendsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnContinueExit;

  @NonNull
  public final TextView cbAutoConsume;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout flTopHeader;

  @NonNull
  public final ImageView ivCheckNoRecommend;

  @NonNull
  public final LinearLayout llCheckNoRecommend;

  @NonNull
  public final DramaRecommendsCellView recommendsView;

  @NonNull
  public final TextView tvTip;

  /**
   * Private. The only caller is bind, after every argument has been checked for null.
   */
  private DramaPlayerRecommendsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnContinueExit,
      @NonNull TextView cbAutoConsume, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout flTopHeader, @NonNull ImageView ivCheckNoRecommend,
      @NonNull LinearLayout llCheckNoRecommend, @NonNull DramaRecommendsCellView recommendsView,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinueExit = btnContinueExit;
    this.cbAutoConsume = cbAutoConsume;
    this.contentLayout = contentLayout;
    this.flTopHeader = flTopHeader;
    this.ivCheckNoRecommend = ivCheckNoRecommend;
    this.llCheckNoRecommend = llCheckNoRecommend;
    this.recommendsView = recommendsView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaPlayerRecommendsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaPlayerRecommendsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params. Attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.drama_player_recommends_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaPlayerRecommendsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress. If tv_tip alone is missing, the eight earlier
    // lookups succeed, id is left as R.id.tv_tip, and the exception names it.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue_exit;
      TextView btnContinueExit = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueExit == null) {
        break missingId;
      }

      id = R.id.cb_auto_consume;
      // The lookup's generic result is cast to the declared type at assignment. A view at this ID
      // that is not a TextView therefore fails with ClassCastException rather than the missing-ID
      // exception.
      TextView cbAutoConsume = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoConsume == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_top_header;
      FrameLayout flTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (flTopHeader == null) {
        break missingId;
      }

      id = R.id.iv_check_no_recommend;
      ImageView ivCheckNoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckNoRecommend == null) {
        break missingId;
      }

      id = R.id.ll_check_no_recommend;
      LinearLayout llCheckNoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llCheckNoRecommend == null) {
        break missingId;
      }

      id = R.id.recommends_view;
      // Resolved the same way as the platform views. The cast to DramaRecommendsCellView happens
      // at this assignment.
      DramaRecommendsCellView recommendsView = ViewBindings.findChildViewById(rootView, id);
      if (recommendsView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups. A root of the wrong type passes every
      // lookup and then fails with ClassCastException.
      return new DramaPlayerRecommendsDialogBinding((ConstraintLayout) rootView, btnClose,
          btnContinueExit, cbAutoConsume, contentLayout, flTopHeader, ivCheckNoRecommend,
          llCheckNoRecommend, recommendsView, tvTip);
    }
    // Reached only through a break. id still holds the failed ID, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
