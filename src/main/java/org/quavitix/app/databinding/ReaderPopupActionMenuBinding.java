/*
 * Binds a popup action menu: a more-options icon and two RecyclerViews inside a LinearLayout root.
 * inflate creates the layout and passes it to bind. bind looks up the three children in order and
 * throws a NullPointerException naming the first missing id. The binding only holds these
 * references and configures none of them.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class ReaderPopupActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView; a view with this id of another class would fail with
   * ClassCastException at the lookup.
   */
  @NonNull
  public final AppCompatImageView ivMenuMore;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second list kept apart from recyclerView. Each needs its own layout manager and adapter from
   * the caller before it shows rows.
   */
  @NonNull
  public final RecyclerView recyclerViewMore;

  private ReaderPopupActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMenuMore, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewMore) {
    this.rootView = rootView;
    this.ivMenuMore = ivMenuMore;
    this.recyclerView = recyclerView;
    this.recyclerViewMore = recyclerViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderPopupActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes go unused and the popup view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderPopupActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment is done separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.reader_popup_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderPopupActionMenuBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id, which is reported below.
    int id;
    // Checks run as iv_menu_more, recycler_view, recycler_view_more. If recycler_view is missing,
    // id holds R.id.recycler_view and the last lookup is skipped.
    missingId: {
      id = R.id.iv_menu_more;
      AppCompatImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_more;
      RecyclerView recyclerViewMore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMore == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a LinearLayout throws
      // ClassCastException here.
      return new ReaderPopupActionMenuBinding((LinearLayout) rootView, ivMenuMore, recyclerView,
          recyclerViewMore);
    }
    // Only reached through a break, and id then names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
