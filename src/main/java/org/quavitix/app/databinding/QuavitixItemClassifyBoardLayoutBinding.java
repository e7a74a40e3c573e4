/*
 * Wraps one inflated quavitix_item_classify_board_layout tree so code can reach its child views
 * through typed fields. Either inflate overload builds the view tree from R.layout and hands its
 * root to bind. bind looks up each required child by id in a fixed order, then either passes them
 * all to the private constructor or throws naming the first id it could not find. The object holds
 * no state beyond these view references and the root returned by getRoot.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * Holds the root LinearLayout of quavitix_item_classify_board_layout and its twelve required
 * children, each resolved once in bind so callers never look views up by id.
 */
public final class QuavitixItemClassifyBoardLayoutBinding implements ViewBinding {
  /**
   * Same object bind was given, cast to LinearLayout; that cast throws ClassCastException if the
   * layout's root is some other view type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The center, left and right slots each get a cover ImageView plus name and heat TextViews;
   * every field is set once in the constructor and, being final, never reassigned.
   */
  @NonNull
  public final ImageView ivClassifyBoardCenterCover;

  @NonNull
  public final ImageView ivClassifyBoardLeftCover;

  @NonNull
  public final ImageView ivClassifyBoardRightCover;

  @NonNull
  public final LinearLayout llClassifyBoardMore;

  @NonNull
  public final TextView tvClassifyBoardActionName;

  @NonNull
  public final TextView tvClassifyBoardCenterHeat;

  @NonNull
  public final TextView tvClassifyBoardCenterName;

  @NonNull
  public final TextView tvClassifyBoardLeftHeat;

  @NonNull
  public final TextView tvClassifyBoardLeftName;

  @NonNull
  public final TextView tvClassifyBoardName;

  @NonNull
  public final TextView tvClassifyBoardRightHeat;

  @NonNull
  public final TextView tvClassifyBoardRightName;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every field be
   * NonNull: bind calls it only after all twelve lookups succeed.
   */
  private QuavitixItemClassifyBoardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClassifyBoardCenterCover, @NonNull ImageView ivClassifyBoardLeftCover,
      @NonNull ImageView ivClassifyBoardRightCover, @NonNull LinearLayout llClassifyBoardMore,
      @NonNull TextView tvClassifyBoardActionName, @NonNull TextView tvClassifyBoardCenterHeat,
      @NonNull TextView tvClassifyBoardCenterName, @NonNull TextView tvClassifyBoardLeftHeat,
      @NonNull TextView tvClassifyBoardLeftName, @NonNull TextView tvClassifyBoardName,
      @NonNull TextView tvClassifyBoardRightHeat, @NonNull TextView tvClassifyBoardRightName) {
    this.rootView = rootView;
    this.ivClassifyBoardCenterCover = ivClassifyBoardCenterCover;
    this.ivClassifyBoardLeftCover = ivClassifyBoardLeftCover;
    this.ivClassifyBoardRightCover = ivClassifyBoardRightCover;
    this.llClassifyBoardMore = llClassifyBoardMore;
    this.tvClassifyBoardActionName = tvClassifyBoardActionName;
    this.tvClassifyBoardCenterHeat = tvClassifyBoardCenterHeat;
    this.tvClassifyBoardCenterName = tvClassifyBoardCenterName;
    this.tvClassifyBoardLeftHeat = tvClassifyBoardLeftHeat;
    this.tvClassifyBoardLeftName = tvClassifyBoardLeftName;
    this.tvClassifyBoardName = tvClassifyBoardName;
    this.tvClassifyBoardRightHeat = tvClassifyBoardRightHeat;
    this.tvClassifyBoardRightName = tvClassifyBoardRightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemClassifyBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemClassifyBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, only supplies LayoutParams for the
    // root. Attaching is done by hand below, so bind receives the inflated root rather than the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.quavitix_item_classify_board_layout, parent, false);
    // Calls addView on parent, so passing attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemClassifyBoardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so when several children are missing the exception names the
      // earliest one: with the center cover present but both the left cover and right name absent,
      // the break fires with id still at the left cover's id.
      id = R.id.iv_classify_board_center_cover;
      ImageView ivClassifyBoardCenterCover = ViewBindings.findChildViewById(rootView, id);
      if (ivClassifyBoardCenterCover == null) {
        break missingId;
      }

      id = R.id.iv_classify_board_left_cover;
      ImageView ivClassifyBoardLeftCover = ViewBindings.findChildViewById(rootView, id);
      if (ivClassifyBoardLeftCover == null) {
        break missingId;
      }

      id = R.id.iv_classify_board_right_cover;
      ImageView ivClassifyBoardRightCover = ViewBindings.findChildViewById(rootView, id);
      if (ivClassifyBoardRightCover == null) {
        break missingId;
      }

      id = R.id.ll_classify_board_more;
      LinearLayout llClassifyBoardMore = ViewBindings.findChildViewById(rootView, id);
      if (llClassifyBoardMore == null) {
        break missingId;
      }

      id = R.id.tv_classify_board_action_name;
      TextView tvClassifyBoardActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyBoardActionName == null) {
        break missingId;
      }

      id = R.id.tv_classify_board_center_heat;
      TextView tvClassifyBoardCenterHeat = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyBoardCenterHeat == null) {
        break missingId;
      }

      id = R.id.tv_classify_board_center_name;
      TextView tvClassifyBoardCenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyBoardCenterName == null) {
        break missingId;
      }

      id = R.id.tv_classify_board_left_heat;
      TextView tvClassifyBoardLeftHeat = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyBoardLeftHeat == null) {
        break missingId;
      }

      id = R.id.tv_classify_board_left_name;
      TextView tvClassifyBoardLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyBoardLeftName == null) {
        break missingId;
      }

      id = R.id.tv_classify_board_name;
      TextView tvClassifyBoardName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyBoardName == null) {
        break missingId;
      }

      id = R.id.tv_classify_board_right_heat;
      TextView tvClassifyBoardRightHeat = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyBoardRightHeat == null) {
        break missingId;
      }

      id = R.id.tv_classify_board_right_name;
      TextView tvClassifyBoardRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyBoardRightName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new QuavitixItemClassifyBoardLayoutBinding((LinearLayout) rootView,
          ivClassifyBoardCenterCover, ivClassifyBoardLeftCover, ivClassifyBoardRightCover,
          llClassifyBoardMore, tvClassifyBoardActionName, tvClassifyBoardCenterHeat,
          tvClassifyBoardCenterName, tvClassifyBoardLeftHeat, tvClassifyBoardLeftName,
          tvClassifyBoardName, tvClassifyBoardRightHeat, tvClassifyBoardRightName);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into
    // the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning a partly bound object, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
