/*
 * Wraps one inflated item layout and keeps typed references to its cover image, rank views and
 * title text, so callers can fill them without repeated id lookups. An instance comes from
 * inflate, which inflates the layout and hands its root to bind, or from calling bind on a view
 * that already exists. bind resolves each child in a fixed order and throws naming the first id it
 * cannot find, so a returned instance never holds a null view. All fields are final and are set
 * once in the private constructor.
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

public final class QuavitixNewboardBookHoritalBookItemBinding implements ViewBinding {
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

  private QuavitixNewboardBookHoritalBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookImage, @NonNull ConstraintLayout constraintContainer,
      @NonNull FrameLayout imgContainer, @NonNull ImageView imgRanks,
      @NonNull FrameLayout rankBgs, @NonNull TextView tvBookName, @NonNull TextView tvRanks,
      @NonNull TextView tvXRanks) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardBookHoritalBookItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardBookHoritalBookItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params for the root. Passing
    // false stops the inflater from attaching the root, so the next step can do it instead.
    View root = inflater.inflate(R.layout.quavitix_newboard_book_horital_book_item, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardBookHoritalBookItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is updated before each lookup, so after a break it holds the id that failed. For example,
    // if book_image is found but imgContainer is not, the message names imgContainer.
    missingId: {
      id = R.id.book_image;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      // The root itself serves as this container. If the root is not a ConstraintLayout, the cast
      // throws ClassCastException here, before the remaining ids are checked.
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

      return new QuavitixNewboardBookHoritalBookItemBinding((ConstraintLayout) rootView, bookImage,
          constraintContainer, imgContainer, imgRanks, rankBgs, tvBookName, tvRanks, tvXRanks);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
