/*
 * Binds the two-times-three book item layout: a RelativeLayout root with one cover ImageView and
 * two TextViews. The inflate() overloads build the tree and hand its root to bind(). bind() checks
 * the cover, name and tip ids in that order before calling the private constructor.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * Binds R.layout.quavitix_item_two_times_three_book_layout, whose root is a RelativeLayout rather
 * than a LinearLayout.
 */
public final class QuavitixItemTwoTimesThreeBookLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, and getRoot() returns that type too. Callers must not cast this root
   * to LinearLayout as they might for the other item bindings.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTwoTimesThreeBookCover;

  @NonNull
  public final TextView tvTwoTimesThreeBookName;

  @NonNull
  public final TextView tvTwoTimesThreeBookTip;

  private QuavitixItemTwoTimesThreeBookLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTwoTimesThreeBookCover, @NonNull TextView tvTwoTimesThreeBookName,
      @NonNull TextView tvTwoTimesThreeBookTip) {
    this.rootView = rootView;
    this.ivTwoTimesThreeBookCover = ivTwoTimesThreeBookCover;
    this.tvTwoTimesThreeBookName = tvTwoTimesThreeBookName;
    this.tvTwoTimesThreeBookTip = tvTwoTimesThreeBookTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemTwoTimesThreeBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout_* attributes stay
    // unapplied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemTwoTimesThreeBookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. With attachToParent
    // true it is added to parent before bind() runs, and parent must then be non-null.
    View root = inflater.inflate(R.layout.quavitix_item_two_times_three_book_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing child. A root that is not a RelativeLayout
   * passes all three lookups and fails only at the final cast.
   */
  @NonNull
  public static QuavitixItemTwoTimesThreeBookLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_two_times_three_book_cover;
      ImageView ivTwoTimesThreeBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoTimesThreeBookCover == null) {
        break missingId;
      }

      id = R.id.tv_two_times_three_book_name;
      TextView tvTwoTimesThreeBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTimesThreeBookName == null) {
        break missingId;
      }

      id = R.id.tv_two_times_three_book_tip;
      TextView tvTwoTimesThreeBookTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTimesThreeBookTip == null) {
        break missingId;
      }

      // Only this cast ties the binding to a RelativeLayout root. A root of any other class throws
      // ClassCastException here, after all three children were found.
      return new QuavitixItemTwoTimesThreeBookLayoutBinding((RelativeLayout) rootView,
          ivTwoTimesThreeBookCover, tvTwoTimesThreeBookName, tvTwoTimesThreeBookTip);
    }
    // Reached only through a break, with id naming whichever of the cover, name or tip views was
    // absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
