/*
 * Wires a layout whose root is a DynamicFrameLayout to three fields: the root itself, a
 * SmartRefreshLayout and a RecyclerView. bind treats the root as the content view and looks up
 * only the other two by ID. inflate builds the tree and delegates to bind, which throws naming the
 * first missing ID.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

/**
   * A view binding for the layout {@code R.layout.quavitix_frag_bill_board_layout}.
   */
public final class QuavitixFragBillBoardLayoutBinding implements ViewBinding {
  @NonNull
  private final DynamicFrameLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns the cast root to both, so the two fields are
   * always identical.
   */
  @NonNull
  public final DynamicFrameLayout boardContentView;

  @NonNull
  public final SmartRefreshLayout boardRefreshLayout;

  @NonNull
  public final RecyclerView boardRvBillBoard;

  private QuavitixFragBillBoardLayoutBinding(@NonNull DynamicFrameLayout rootView,
      @NonNull DynamicFrameLayout boardContentView,
      @NonNull SmartRefreshLayout boardRefreshLayout, @NonNull RecyclerView boardRvBillBoard) {
    this.rootView = rootView;
    this.boardContentView = boardContentView;
    this.boardRefreshLayout = boardRefreshLayout;
    this.boardRvBillBoard = boardRvBillBoard;
  }

  @Override
  @NonNull
  public DynamicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixFragBillBoardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // No lookup is made for the content view because it is the root;
      // ViewBindings.findChildViewById searches only the root's children, so it would not find the
      // root's own ID.
      DynamicFrameLayout boardContentView = (DynamicFrameLayout) rootView;

      // board_refresh_layout is checked before board_rv_bill_board, so it is the one reported if
      // both are absent.
      id = R.id.board_refresh_layout;
      SmartRefreshLayout boardRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardRefreshLayout == null) {
        break missingId;
      }

      id = R.id.board_rv_bill_board;
      RecyclerView boardRvBillBoard = ViewBindings.findChildViewById(rootView, id);
      if (boardRvBillBoard == null) {
        break missingId;
      }

      return new QuavitixFragBillBoardLayoutBinding((DynamicFrameLayout) rootView,
          boardContentView, boardRefreshLayout, boardRvBillBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QuavitixFragBillBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixFragBillBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quavitix_frag_bill_board_layout, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
