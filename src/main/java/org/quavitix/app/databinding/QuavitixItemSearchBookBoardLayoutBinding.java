/*
 * Gives typed access to a cover ImageView, a tag ImageView and attr, name and rank TextViews.
 * Either inflate overload builds the tree from R.layout and forwards its root to bind. bind checks
 * each child by id in that order and returns only when all are present; otherwise it throws with
 * the resource name of the first missing id.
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

/**
 * Binds quavitix_item_search_book_board_layout: a ConstraintLayout root with five required
 * children.
 */
public final class QuavitixItemSearchBookBoardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchBookBoardCover;

  @NonNull
  public final ImageView ivSearchBookBoardTag;

  @NonNull
  public final TextView tvSearchBookBoardAttr;

  @NonNull
  public final TextView tvSearchBookBoardName;

  @NonNull
  public final TextView tvSearchBookBoardRank;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no field is ever null.
   */
  private QuavitixItemSearchBookBoardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchBookBoardCover, @NonNull ImageView ivSearchBookBoardTag,
      @NonNull TextView tvSearchBookBoardAttr, @NonNull TextView tvSearchBookBoardName,
      @NonNull TextView tvSearchBookBoardRank) {
    this.rootView = rootView;
    this.ivSearchBookBoardCover = ivSearchBookBoardCover;
    this.ivSearchBookBoardTag = ivSearchBookBoardTag;
    this.tvSearchBookBoardAttr = tvSearchBookBoardAttr;
    this.tvSearchBookBoardName = tvSearchBookBoardName;
    this.tvSearchBookBoardRank = tvSearchBookBoardRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemSearchBookBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemSearchBookBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the item root, with parent only supplying
    // LayoutParams. Attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_item_search_book_board_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemSearchBookBoardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Order is cover, tag, attr, name, rank. If the tag and rank are both missing, the break
      // after the tag lookup fires first and the message names iv_search_book_board_tag.
      id = R.id.iv_search_book_board_cover;
      ImageView ivSearchBookBoardCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBookBoardCover == null) {
        break missingId;
      }

      id = R.id.iv_search_book_board_tag;
      ImageView ivSearchBookBoardTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBookBoardTag == null) {
        break missingId;
      }

      id = R.id.tv_search_book_board_attr;
      TextView tvSearchBookBoardAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBookBoardAttr == null) {
        break missingId;
      }

      id = R.id.tv_search_book_board_name;
      TextView tvSearchBookBoardName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBookBoardName == null) {
        break missingId;
      }

      id = R.id.tv_search_book_board_rank;
      TextView tvSearchBookBoardRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBookBoardRank == null) {
        break missingId;
      }

      // The cast runs only after all five lookups pass, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new QuavitixItemSearchBookBoardLayoutBinding((ConstraintLayout) rootView,
          ivSearchBookBoardCover, ivSearchBookBoardTag, tvSearchBookBoardAttr,
          tvSearchBookBoardName, tvSearchBookBoardRank);
    }
    // getResourceName yields the package:type/entry form of id, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
