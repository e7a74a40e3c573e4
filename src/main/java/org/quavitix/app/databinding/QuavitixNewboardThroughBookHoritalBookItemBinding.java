/*
 * Binds a book item layout with a ConstraintLayout root and seven looked-up children: two
 * ImageViews, two FrameLayouts and three TextViews. Both inflate overloads go through
 * LayoutInflater and then bind. bind checks ids in a fixed order and constructs only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * Holds the views of quavitix_newboard_through_book_horital_book_item; constraintContainer is the
 * root view, not a child.
 */
public final class QuavitixNewboardThroughBookHoritalBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final ImageView imgRanks;

  @NonNull
  public final FrameLayout rankBgs;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvRanks;

  @NonNull
  public final TextView tvXRanks;

  /**
   * The constructor is private so that instances come only from bind, which has already found
   * every argument. constraintContainer and rootView receive the same object.
   */
  private QuavitixNewboardThroughBookHoritalBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookImage, @NonNull ConstraintLayout constraintContainer,
      @NonNull FrameLayout imgContainer, @NonNull ImageView imgRanks, @NonNull FrameLayout rankBgs,
      @NonNull TextView tvBookName, @NonNull TextView tvRanks, @NonNull TextView tvXRanks) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.constraintContainer = constraintContainer;
    this.imgContainer = imgContainer;
    this.imgRanks = imgRanks;
    this.rankBgs = rankBgs;
    this.tvBookName = tvBookName;
    this.tvRanks = tvRanks;
    this.tvXRanks = tvXRanks;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A shorthand for inflating with no parent and no attaching; the caller must place the returned
   * root itself.
   */
  @NonNull
  public static QuavitixNewboardThroughBookHoritalBookItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardThroughBookHoritalBookItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the item root instead of parent, which
    // bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.quavitix_newboard_through_book_horital_book_item, parent,
        false);
    // A true flag with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardThroughBookHoritalBookItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.book_image;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      // The cast happens after book_image is found. A non-ConstraintLayout root that has a
      // book_image child throws ClassCastException, while one lacking book_image reports the
      // missing id instead.
      ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

      id = R.id.imgContainer;
      FrameLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.imgRanks;
      ImageView imgRanks = ViewBindings.findChildViewById(rootView, id);
      if (imgRanks == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and reordering them changes which id is named when
      // several are missing.
      id = R.id.rank_bgs;
      FrameLayout rankBgs = ViewBindings.findChildViewById(rootView, id);
      if (rankBgs == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_ranks;
      TextView tvRanks = ViewBindings.findChildViewById(rootView, id);
      if (tvRanks == null) {
        break missingId;
      }

      id = R.id.tvXRanks;
      TextView tvXRanks = ViewBindings.findChildViewById(rootView, id);
      if (tvXRanks == null) {
        break missingId;
      }

      return new QuavitixNewboardThroughBookHoritalBookItemBinding((ConstraintLayout) rootView,
          bookImage, constraintContainer, imgContainer, imgRanks, rankBgs, tvBookName, tvRanks,
          tvXRanks);
    }
    // For example, a view with book_image, imgContainer and imgRanks but no rank_bgs stops at
    // rank_bgs, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
