/*
 * Binds a book grade item made of a ConstraintLayout root, which is also exposed as
 * constraintContainer, and five looked-up children. bind checks each child id in turn and calls
 * the private constructor only after the last one is found. Any gap throws a NullPointerException
 * naming that id. Both inflate overloads lead into bind.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * Holds the views of quavitix_newboard_through_book_verital_book_grade_item; all fields are set
 * once and never null.
 */
public final class QuavitixNewboardThroughBookVeritalBookGradeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ImageView realListenIv;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvGradeTip;

  private QuavitixNewboardThroughBookVeritalBookGradeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookImage, @NonNull ConstraintLayout constraintContainer,
      @NonNull ImageView realListenIv, @NonNull TextView tvBookName, @NonNull TextView tvGrade,
      @NonNull TextView tvGradeTip) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.constraintContainer = constraintContainer;
    this.realListenIv = realListenIv;
    this.tvBookName = tvBookName;
    this.tvGrade = tvGrade;
    this.tvGradeTip = tvGradeTip;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardThroughBookVeritalBookGradeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardThroughBookVeritalBookGradeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. A given parent still supplies its layout params, and
    // attaching happens separately so bind sees the item root.
    View root = inflater.inflate(R.layout.quavitix_newboard_through_book_verital_book_grade_item,
        parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException. The view
    // stays attached even if bind then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardThroughBookVeritalBookGradeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id already
    // set to the absent resource.
    missingId: {
      id = R.id.book_image;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout, and is reached only
      // once book_image is present.
      ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

      id = R.id.real_listen_iv;
      ImageView realListenIv = ViewBindings.findChildViewById(rootView, id);
      if (realListenIv == null) {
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

      // The root is cast again for the rootView argument, giving the same object as
      // constraintContainer.
      return new QuavitixNewboardThroughBookVeritalBookGradeItemBinding((ConstraintLayout) rootView,
          bookImage, constraintContainer, realListenIv, tvBookName, tvGrade, tvGradeTip);
    }
    // For example, a layout containing everything except tv_grade and tvGradeTip reports only
    // tv_grade, the earlier of the two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
