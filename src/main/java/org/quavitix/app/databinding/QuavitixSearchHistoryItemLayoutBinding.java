/*
 * Binds the search history item layout, gathering four child views by id plus the root
 * ConstraintLayout for direct use by callers. inflate creates the layout and passes its root to
 * bind. bind looks the children up in a fixed order and stops at the first one missing, raising a
 * NullPointerException that names its id. The searchI field is the root itself, not a separate
 * child.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.SearchHistoryLayout;

public final class QuavitixSearchHistoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchHistoryLayout itemSearchHistoryView;

  @NonNull
  public final TextView itemSearchTitleView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ConstraintLayout searchI;

  private QuavitixSearchHistoryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchHistoryLayout itemSearchHistoryView, @NonNull TextView itemSearchTitleView,
      @NonNull AppCompatImageView ivDelete, @NonNull LinearLayout llTitle,
      @NonNull ConstraintLayout searchI) {
    this.rootView = rootView;
    this.itemSearchHistoryView = itemSearchHistoryView;
    this.itemSearchTitleView = itemSearchTitleView;
    this.ivDelete = ivDelete;
    this.llTitle = llTitle;
    this.searchI = searchI;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixSearchHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixSearchHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root. Attaching, when asked, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitix_search_history_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixSearchHistoryItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break skips the return and lands on the throw, with id left at the lookup that failed.
    // For example, if the history and title views exist but the delete icon does not, id is
    // R.id.iv_delete.
    missingId: {
      id = R.id.item_search_history_view;
      SearchHistoryLayout itemSearchHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchHistoryView == null) {
        break missingId;
      }

      id = R.id.item_search_title_view;
      TextView itemSearchTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchTitleView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // searchI needs no lookup because it is the root cast to ConstraintLayout. This cast throws
      // ClassCastException for any other root type, and searchI and rootView refer to the same
      // object.
      ConstraintLayout searchI = (ConstraintLayout) rootView;

      return new QuavitixSearchHistoryItemLayoutBinding((ConstraintLayout) rootView,
          itemSearchHistoryView, itemSearchTitleView, ivDelete, llTitle, searchI);
    }
    // Turns the int id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
