/*
 * Binds the item_board_title_layout resource, a LinearLayout row with an icon ImageView and three
 * TextViews for title, count and action. Either inflate overload creates the tree and hands its
 * root to bind, which finds all four children below the root and wraps them with the root in an
 * immutable holder. A missing child stops bind with a NullPointerException naming that child's
 * resource, so no instance ever has a null field.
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

public final class ItemBoardTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBoardTitleActionView;

  @NonNull
  public final TextView itemBoardTitleCountView;

  @NonNull
  public final ImageView itemBoardTitleIconView;

  @NonNull
  public final TextView itemBoardTitleView;

  /**
   * Private; only bind calls it, after checking each argument.
   */
  private ItemBoardTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBoardTitleActionView, @NonNull TextView itemBoardTitleCountView,
      @NonNull ImageView itemBoardTitleIconView, @NonNull TextView itemBoardTitleView) {
    this.rootView = rootView;
    this.itemBoardTitleActionView = itemBoardTitleActionView;
    this.itemBoardTitleCountView = itemBoardTitleCountView;
    this.itemBoardTitleIconView = itemBoardTitleIconView;
    this.itemBoardTitleView = itemBoardTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view itself, not the parent, reaches bind; attaching
    // follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_board_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardTitleLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception.
    int id;
    // Lookups run action, count, icon, title; the first missing one is reported, so a layout with
    // neither count nor icon view names item_board_title_count_view.
    missingId: {
      id = R.id.item_board_title_action_view;
      TextView itemBoardTitleActionView = ViewBindings.findChildViewById(rootView, id);
      if (itemBoardTitleActionView == null) {
        break missingId;
      }

      id = R.id.item_board_title_count_view;
      TextView itemBoardTitleCountView = ViewBindings.findChildViewById(rootView, id);
      if (itemBoardTitleCountView == null) {
        break missingId;
      }

      id = R.id.item_board_title_icon_view;
      ImageView itemBoardTitleIconView = ViewBindings.findChildViewById(rootView, id);
      if (itemBoardTitleIconView == null) {
        break missingId;
      }

      id = R.id.item_board_title_view;
      TextView itemBoardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemBoardTitleView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemBoardTitleLayoutBinding((LinearLayout) rootView, itemBoardTitleActionView,
          itemBoardTitleCountView, itemBoardTitleIconView, itemBoardTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
