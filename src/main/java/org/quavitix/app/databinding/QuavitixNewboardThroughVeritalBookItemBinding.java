/*
 * Maps the quavitix_newboard_through_verital_book_item layout, a ConstraintLayout root with a
 * LinearLayout and two TextViews, to typed fields. bind finds the three children by id and passes
 * them with the root to the private constructor; both inflate overloads end in bind.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class QuavitixNewboardThroughVeritalBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout newboardLayout;

  @NonNull
  public final TextView tvBoardMoreAction;

  @NonNull
  public final TextView tvBoardTitle;

  private QuavitixNewboardThroughVeritalBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout newboardLayout, @NonNull TextView tvBoardMoreAction,
      @NonNull TextView tvBoardTitle) {
    this.rootView = rootView;
    this.newboardLayout = newboardLayout;
    this.tvBoardMoreAction = tvBoardMoreAction;
    this.tvBoardTitle = tvBoardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardThroughVeritalBookItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardThroughVeritalBookItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root for bind. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.quavitix_newboard_through_verital_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardThroughVeritalBookItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // id tracks the current lookup, so a break carries the missing id past the return; lookups
    // stop at the first null.
    missingId: {
      id = R.id.newboard_layout;
      LinearLayout newboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (newboardLayout == null) {
        break missingId;
      }

      id = R.id.tv_board_more_action;
      TextView tvBoardMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardMoreAction == null) {
        break missingId;
      }

      id = R.id.tv_board_title;
      TextView tvBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new QuavitixNewboardThroughVeritalBookItemBinding((ConstraintLayout) rootView,
          newboardLayout, tvBoardMoreAction, tvBoardTitle);
    }
    // For example, without tv_board_more_action the message ends with :id/tv_board_more_action
    // after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
