/*
 * Binds a board section whose tags sit in a FlexboxLayout, with a title and a look-more text
 * inside a frame. inflate inflates the layout, optionally attaches it to the parent, and passes
 * the root to bind. bind looks up four children in order and throws naming the first absent id, or
 * it returns a binding whose final fields point at them.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import org.quavitix.app.R;

public final class QuavitixNewboardHotTagsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Is a FlexboxLayout from the flexbox library, which wraps its children onto new lines. bind
   * only finds it and adds no children.
   */
  @NonNull
  public final FlexboxLayout rvHotTags;

  @NonNull
  public final FrameLayout stvLookMore;

  @NonNull
  public final TextView tvBoardTitle;

  @NonNull
  public final TextView tvLookMore;

  private QuavitixNewboardHotTagsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout rvHotTags, @NonNull FrameLayout stvLookMore,
      @NonNull TextView tvBoardTitle, @NonNull TextView tvLookMore) {
    this.rootView = rootView;
    this.rvHotTags = rvHotTags;
    this.stvLookMore = stvLookMore;
    this.tvBoardTitle = tvBoardTitle;
    this.tvLookMore = tvLookMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardHotTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardHotTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.quavitix_newboard_hot_tags_item, parent, false);
    // Passing true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardHotTagsItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // For example, if rv_hot_tags is found but stv_look_more is missing, the break leaves id set
    // to stv_look_more, and the message names it.
    missingId: {
      id = R.id.rv_hot_tags;
      // A view of a different type under this id throws ClassCastException at the assignment, not
      // a NullPointerException.
      FlexboxLayout rvHotTags = ViewBindings.findChildViewById(rootView, id);
      if (rvHotTags == null) {
        break missingId;
      }

      id = R.id.stv_look_more;
      FrameLayout stvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (stvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_board_title;
      TextView tvBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardTitle == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all four children have been
      // found.
      return new QuavitixNewboardHotTagsItemBinding((ConstraintLayout) rootView, rvHotTags,
          stvLookMore, tvBoardTitle, tvLookMore);
    }
    // getResourceName turns the numeric id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
