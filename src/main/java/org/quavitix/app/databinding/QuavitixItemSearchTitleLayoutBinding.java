/*
 * Wraps the search title item layout in an object with typed references to its LinearLayout root
 * and four child views. Both inflate() overloads build the tree from
 * R.layout.quavitix_item_search_title_layout and delegate to bind(). bind() looks up the children
 * in a fixed order and passes them to the private constructor. A tree inflated elsewhere can be
 * wrapped by calling bind() directly.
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
 * Binds R.layout.quavitix_item_search_title_layout; all four child views must exist or bind()
 * throws.
 */
public final class QuavitixItemSearchTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemBoardTitleIconView;

  @NonNull
  public final TextView itemSearchTitleActionView;

  @NonNull
  public final TextView itemSearchTitleView;

  /**
   * Typed only as View, so any widget class can carry item_view_space in the layout without
   * breaking the lookup.
   */
  @NonNull
  public final View itemViewSpace;

  private QuavitixItemSearchTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemBoardTitleIconView, @NonNull TextView itemSearchTitleActionView,
      @NonNull TextView itemSearchTitleView, @NonNull View itemViewSpace) {
    this.rootView = rootView;
    this.itemBoardTitleIconView = itemBoardTitleIconView;
    this.itemSearchTitleActionView = itemSearchTitleActionView;
    this.itemSearchTitleView = itemSearchTitleView;
    this.itemViewSpace = itemViewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemSearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_* attributes are not applied
    // until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemSearchTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, because attachToRoot stays false. Attaching is
    // done manually below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.quavitix_item_search_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks item_board_title_icon_view, item_search_title_action_view, item_search_title_view and
   * item_view_space in that order. If the last two are both missing, the message names
   * item_search_title_view.
   */
  @NonNull
  public static QuavitixItemSearchTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_board_title_icon_view;
      ImageView itemBoardTitleIconView = ViewBindings.findChildViewById(rootView, id);
      if (itemBoardTitleIconView == null) {
        break missingId;
      }

      id = R.id.item_search_title_action_view;
      TextView itemSearchTitleActionView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchTitleActionView == null) {
        break missingId;
      }

      id = R.id.item_search_title_view;
      TextView itemSearchTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchTitleView == null) {
        break missingId;
      }

      id = R.id.item_view_space;
      View itemViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSpace == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new QuavitixItemSearchTitleLayoutBinding((LinearLayout) rootView,
          itemBoardTitleIconView, itemSearchTitleActionView, itemSearchTitleView, itemViewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
