/*
 * Binds the quavitix_view_search_board_layout layout, exposing an IndicatorView, a text view and
 * an AdjustHeightViewPager. inflate builds the tree, and bind finds the three views by ID under
 * the ConstraintLayout root. The binding is built only when all three are present. Its fields are
 * final and set once, so a binding always refers to the views under its own root.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.AdjustHeightViewPager;
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.IndicatorView;

/**
 * Binding for R.layout.quavitix_view_search_board_layout; the indicator, "more" text and pager are
 * all required.
 */
public final class QuavitixViewSearchBoardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorView indicatorBoardTitle;

  @NonNull
  public final TextView tvBoardMore;

  @NonNull
  public final AdjustHeightViewPager vpBoard;

  private QuavitixViewSearchBoardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView indicatorBoardTitle, @NonNull TextView tvBoardMore,
      @NonNull AdjustHeightViewPager vpBoard) {
    this.rootView = rootView;
    this.indicatorBoardTitle = indicatorBoardTitle;
    this.tvBoardMore = tvBoardMore;
    this.vpBoard = vpBoard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixViewSearchBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixViewSearchBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The explicit addView keeps the same root flowing
    // into bind whether or not it was attached.
    View root = inflater.inflate(R.layout.quavitix_view_search_board_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixViewSearchBoardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run indicator, more text, pager. The first null breaks out with id naming that view,
    // and the lookups after it are skipped.
    missingId: {
      id = R.id.indicator_board_title;
      IndicatorView indicatorBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBoardTitle == null) {
        break missingId;
      }

      id = R.id.tv_board_more;
      TextView tvBoardMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardMore == null) {
        break missingId;
      }

      id = R.id.vp_board;
      AdjustHeightViewPager vpBoard = ViewBindings.findChildViewById(rootView, id);
      if (vpBoard == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after all three
      // lookups have succeeded.
      return new QuavitixViewSearchBoardLayoutBinding((ConstraintLayout) rootView,
          indicatorBoardTitle, tvBoardMore, vpBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
