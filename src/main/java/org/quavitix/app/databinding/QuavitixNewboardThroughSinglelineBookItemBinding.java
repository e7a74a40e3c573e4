/*
 * Wraps the quavitix_newboard_through_singleline_book_item layout, whose root is a
 * ConstraintLayout, in typed fields. bind finds eight children by id in a fixed order and passes
 * them with the root to the private constructor. The container field is the root itself, so
 * container and getRoot return the same object. Instances come from inflate or from another
 * binding passing a view to bind, as QuavitixNewboardThroughOneaddthreeItemBinding does for its
 * relative_books child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class QuavitixNewboardThroughSinglelineBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookImage;

  /**
   * Same object as rootView, not a separate child; changing container changes the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llBookTags;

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

  private QuavitixNewboardThroughSinglelineBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookImage, @NonNull ConstraintLayout container,
      @NonNull LinearLayout llBookTags, @NonNull ImageView realListenIv,
      @NonNull TextView tvBookInfo, @NonNull TextView tvBookIntro, @NonNull TextView tvBookName,
      @NonNull TextView tvGrade, @NonNull TextView tvGradeTip) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.container = container;
    this.llBookTags = llBookTags;
    this.realListenIv = realListenIv;
    this.tvBookInfo = tvBookInfo;
    this.tvBookIntro = tvBookIntro;
    this.tvBookName = tvBookName;
    this.tvGrade = tvGrade;
    this.tvGradeTip = tvGradeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardThroughSinglelineBookItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardThroughSinglelineBookItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root, not parent; parent only
    // supplies layout parameters. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.quavitix_newboard_through_singleline_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardThroughSinglelineBookItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // id is set before each lookup, so breaking out skips the return and leaves id on the first
    // missing view.
    missingId: {
      id = R.id.book_image;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      // No lookup is done: the root doubles as container, and this cast throws ClassCastException
      // if the root is not a ConstraintLayout. id still holds book_image here, but no break can
      // happen before it is reassigned, so the error message is unaffected.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ll_book_tags;
      LinearLayout llBookTags = ViewBindings.findChildViewById(rootView, id);
      if (llBookTags == null) {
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

      // rootView is cast again and passed both as rootView and as container.
      return new QuavitixNewboardThroughSinglelineBookItemBinding((ConstraintLayout) rootView,
          bookImage, container, llBookTags, realListenIv, tvBookInfo, tvBookIntro, tvBookName,
          tvGrade, tvGradeTip);
    }
    // Reports the full resource name, for example the package name followed by :id/tv_grade when
    // that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
