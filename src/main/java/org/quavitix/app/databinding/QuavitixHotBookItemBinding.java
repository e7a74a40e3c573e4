/*
 * Holds the four required child views of a LinearLayout-rooted layout: one ImageView and three
 * TextViews. bind looks each one up by ID and constructs the holder only when all four exist;
 * otherwise it throws with the first missing ID's resource name. The inflate overloads create the
 * tree and delegate to bind.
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
   * A view binding for the layout {@code R.layout.quavitix_hot_book_item}.
   */
public final class QuavitixHotBookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookPopulartyNumber;

  @NonNull
  public final TextView bookRanking;

  /**
   * Called only by bind once every view is found, so all five fields are non-null.
   */
  private QuavitixHotBookItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookCover,
      @NonNull TextView bookName, @NonNull TextView bookPopulartyNumber,
      @NonNull TextView bookRanking) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.bookPopulartyNumber = bookPopulartyNumber;
    this.bookRanking = bookRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixHotBookItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookup order sets which ID is reported: with book_popularty_number and book_ranking both
    // absent, the message names book_popularty_number.
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_popularty_number;
      TextView bookPopulartyNumber = ViewBindings.findChildViewById(rootView, id);
      if (bookPopulartyNumber == null) {
        break missingId;
      }

      id = R.id.book_ranking;
      TextView bookRanking = ViewBindings.findChildViewById(rootView, id);
      if (bookRanking == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups.
      return new QuavitixHotBookItemBinding((LinearLayout) rootView, bookCover, bookName,
          bookPopulartyNumber, bookRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QuavitixHotBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no parent and gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixHotBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quavitix_hot_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
