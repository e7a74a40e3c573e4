/*
 * Gives typed access to the quavitix_newboard_verital_book_item2 layout. Both inflate overloads go
 * through bind. bind finds newboard_layout, then tv_board_title, beneath the root and throws a
 * NullPointerException naming whichever one is missing first.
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

/**
 * Binding for R.layout.quavitix_newboard_verital_book_item2 with a required LinearLayout and title
 * TextView under a ConstraintLayout root.
 */
public final class QuavitixNewboardVeritalBookItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout newboardLayout;

  @NonNull
  public final TextView tvBoardTitle;

  /**
   * Only bind calls this, after both children have been found, so neither field is null.
   */
  private QuavitixNewboardVeritalBookItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout newboardLayout, @NonNull TextView tvBoardTitle) {
    this.rootView = rootView;
    this.newboardLayout = newboardLayout;
    this.tvBoardTitle = tvBoardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardVeritalBookItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardVeritalBookItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent false is the no-parent path taken by the one-argument
    // overload. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.quavitix_newboard_verital_book_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardVeritalBookItem2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every missing child: breaking out skips construction
    // and falls through to the error path with id set to the lookup that failed.
    missingId: {
      id = R.id.newboard_layout;
      LinearLayout newboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (newboardLayout == null) {
        break missingId;
      }

      id = R.id.tv_board_title;
      TextView tvBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when both
      // children were found.
      return new QuavitixNewboardVeritalBookItem2Binding((ConstraintLayout) rootView, newboardLayout,
          tvBoardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
