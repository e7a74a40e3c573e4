/*
 * Wraps one inflated book-row layout and exposes its root and eight looked-up children as typed
 * final fields. Both inflate overloads end in bind, and callers may also pass an already-inflated
 * row view to bind directly. bind resolves each id in a fixed order and calls the private
 * constructor only after the last one is found, so no partly filled instance can exist. The first
 * absent id stops the lookups and is reported in a NullPointerException.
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
 * Holds the views of the layout quavitix_newboard_singleline_book_item; every field is non-null
 * because bind() throws before construction if any child id is absent.
 */
public final class QuavitixNewboardSinglelineBookItemBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as container, because both come from casting the one
   * rootView in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final ImageView realListenIv;

  @NonNull
  public final TextView tvBookInfo;

  @NonNull
  public final TextView tvBookIntro;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeTip;

  private QuavitixNewboardSinglelineBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookImage, @NonNull ConstraintLayout container,
      @NonNull FrameLayout imgContainer, @NonNull ImageView realListenIv,
      @NonNull TextView tvBookInfo, @NonNull TextView tvBookIntro, @NonNull TextView tvBookName,
      @NonNull TextView tvGrade, @NonNull TextView tvGradeTip) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.container = container;
    this.imgContainer = imgContainer;
    this.realListenIv = realListenIv;
    this.tvBookInfo = tvBookInfo;
    this.tvBookIntro = tvBookIntro;
    this.tvBookName = tvBookName;
    this.tvGrade = tvGrade;
    this.tvGradeTip = tvGradeTip;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent no LayoutParams are generated for the root, and the row is returned without
   * being added to any container.
   */
  @NonNull
  public static QuavitixNewboardSinglelineBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardSinglelineBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the row's own root, not parent, which
    // bind needs. A given parent only supplies LayoutParams, and attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.quavitix_newboard_singleline_book_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView. The view is added
    // before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardSinglelineBookItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the id that was not found. The return
    // inside is reached only when all eight children exist.
    missingId: {
      id = R.id.book_image;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only if
      // book_image was found, since a missing book_image breaks out first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgContainer;
      FrameLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.real_listen_iv;
      ImageView realListenIv = ViewBindings.findChildViewById(rootView, id);
      if (realListenIv == null) {
        break missingId;
      }

      id = R.id.tv_book_info;
      TextView tvBookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookInfo == null) {
        break missingId;
      }

      id = R.id.tv_book_intro;
      TextView tvBookIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIntro == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvGradeTip;
      TextView tvGradeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeTip == null) {
        break missingId;
      }

      return new QuavitixNewboardSinglelineBookItemBinding((ConstraintLayout) rootView, bookImage,
          container, imgContainer, realListenIv, tvBookInfo, tvBookIntro, tvBookName, tvGrade,
          tvGradeTip);
    }
    // For example, a row holding every id before tv_grade but not tv_grade reports tv_grade, even
    // if tvGradeTip is absent as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
