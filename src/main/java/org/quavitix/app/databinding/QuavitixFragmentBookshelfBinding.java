/*
 * Wraps the inflated bookshelf layout, whose root must be a LinearLayout, and exposes its single
 * ViewPager child as a field. Both inflate overloads build the view tree and hand it to bind. bind
 * looks the pager up once and throws with the view's resource name if it is absent, so callers
 * never receive a half-filled binding.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import org.quavitix.app.R;

public final class QuavitixFragmentBookshelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager bookshelfViewPager;

  private QuavitixFragmentBookshelfBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager bookshelfViewPager) {
    this.rootView = rootView;
    this.bookshelfViewPager = bookshelfViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixFragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixFragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Adding happens below, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.quavitix_fragment_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixFragmentBookshelfBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bookshelf_view_pager;
      ViewPager bookshelfViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even though
      // the pager lookup already succeeded.
      return new QuavitixFragmentBookshelfBinding((LinearLayout) rootView, bookshelfViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
