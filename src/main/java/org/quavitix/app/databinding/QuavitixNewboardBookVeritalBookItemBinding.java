/*
 * Binds a second book item layout with a cover image, an extra image, a title and one more text
 * view, and checks that all of them exist before it returns. inflate inflates the layout with the
 * optional parent and attaches the root only when asked, then passes the root to bind. bind stops
 * at the first child it cannot find and reports that id by name. Otherwise it builds an instance
 * whose final fields stay fixed.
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

public final class QuavitixNewboardBookVeritalBookItemBinding implements ViewBinding {
  /**
   * Is the same object as constraintContainer. getRoot returns it to whoever attaches or recycles
   * this item.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final ImageView realListenIv;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvRenqi;

  private QuavitixNewboardBookVeritalBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookImage, @NonNull ConstraintLayout constraintContainer,
      @NonNull FrameLayout imgContainer, @NonNull ImageView realListenIv,
      @NonNull TextView tvBookName, @NonNull TextView tvRenqi) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.constraintContainer = constraintContainer;
    this.imgContainer = imgContainer;
    this.realListenIv = realListenIv;
    this.tvBookName = tvBookName;
    this.tvRenqi = tvRenqi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixNewboardBookVeritalBookItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixNewboardBookVeritalBookItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is left to the following step, so the
    // root is attached once at most.
    View root = inflater.inflate(R.layout.quavitix_newboard_book_verital_book_item, parent, false);
    // Callers that pass true must also pass a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixNewboardBookVeritalBookItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Lookups run in declaration order, so only the first missing id is reported. For example, if
    // both real_listen_iv and tv_renqi are absent, only real_listen_iv appears in the message.
    missingId: {
      id = R.id.book_image;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      // The root doubles as the container field. If the root is not a ConstraintLayout, the cast
      // fails here even when every child exists.
      ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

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

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_renqi;
      TextView tvRenqi = ViewBindings.findChildViewById(rootView, id);
      if (tvRenqi == null) {
        break missingId;
      }

      return new QuavitixNewboardBookVeritalBookItemBinding((ConstraintLayout) rootView, bookImage,
          constraintContainer, imgContainer, realListenIv, tvBookName, tvRenqi);
    }
    // The id still holds the failed lookup when control leaves the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
