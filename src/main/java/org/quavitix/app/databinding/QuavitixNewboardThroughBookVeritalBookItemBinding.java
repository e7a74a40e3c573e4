/*
 * Binds a book item with a ConstraintLayout root and four looked-up children: two ImageViews and
 * two TextViews. Both inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and pass it to bind. bind fills every field or throws a NullPointerException naming the
 * first absent id.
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
 * Holds the views of quavitix_newboard_through_book_verital_book_item; constraintContainer and
 * rootView are the same object.
 */
public final class QuavitixNewboardThroughBookVeritalBookItemBinding implements ViewBinding {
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
  public final TextView tvRenqi;

  private QuavitixNewboardThroughBookVeritalBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookImage, @NonNull ConstraintLayout constraintContainer,
      @NonNull ImageView realListenIv, @NonNull TextView tvBookName, @NonNull TextView tvRenqi) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.constraintContainer = constraintContainer;
    this.realListenIv = realListenIv;
    this.tvBookName = tvBookName;
    this.tvRenqi = tvRenqi;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardThroughBookVeritalBookItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is not
    // in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardThroughBookVeritalBookItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root; attaching is done explicitly below, and
    // only when requested.
    View root = inflater.inflate(R.layout.quavitix_newboard_through_book_verital_book_item, parent,
        false);
    // If true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardThroughBookVeritalBookItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.book_image;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      // Reached only once book_image exists; a root of another class throws ClassCastException at
      // this cast.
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

      // tv_renqi is the last id checked, so it is reported only when all three earlier ids were
      // found.
      id = R.id.tv_renqi;
      TextView tvRenqi = ViewBindings.findChildViewById(rootView, id);
      if (tvRenqi == null) {
        break missingId;
      }

      return new QuavitixNewboardThroughBookVeritalBookItemBinding((ConstraintLayout) rootView,
          bookImage, constraintContainer, realListenIv, tvBookName, tvRenqi);
    }
    // id is the lookup that failed, and getResourceName turns it into the full resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
