/*
 * Holds the views of one board topic entry: a title text, a more-action text and a nested
 * RecyclerView, all under a ConstraintLayout root. inflate creates the entry from its layout
 * resource, optionally adds it to a parent, and passes it to bind. bind fetches the three children
 * in list, more-action, title order and builds the binding only when all of them exist. Otherwise
 * it throws with the resource name of the first missing id.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class BoardTopicItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView newboardLayout;

  @NonNull
  public final TextView tvBoardMoreAction;

  @NonNull
  public final TextView tvBoardTitle;

  private BoardTopicItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView newboardLayout, @NonNull TextView tvBoardMoreAction,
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
  public static BoardTopicItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardTopicItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call reaches parent.addView and throws
    // NullPointerException. The one-argument inflate passes null and false, so it never takes that
    // branch.
    View root = inflater.inflate(R.layout.board_topic_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardTopicItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.newboard_layout;
      RecyclerView newboardLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast rather than looked up, so the layout's top element must be a
      // ConstraintLayout or this line throws ClassCastException.
      return new BoardTopicItemLayoutBinding((ConstraintLayout) rootView, newboardLayout,
          tvBoardMoreAction, tvBoardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
