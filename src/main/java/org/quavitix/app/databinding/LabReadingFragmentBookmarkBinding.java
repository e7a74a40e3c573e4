/*
 * Wraps the bookmark list layout so callers get its root and its one scrolling list as typed
 * fields instead of looking them up by ID. Callers go through inflate, which builds the view tree
 * and hands it to bind, or call bind directly on a tree they already have. bind either returns a
 * complete wrapper or throws, so no field is left null.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.scroller.FastScrollRecyclerView;

public final class LabReadingFragmentBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FastScrollRecyclerView bookmarkRecyclerView;

  private LabReadingFragmentBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FastScrollRecyclerView bookmarkRecyclerView) {
    this.rootView = rootView;
    this.bookmarkRecyclerView = bookmarkRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingFragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingFragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.lab_reading_fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingFragmentBookmarkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found for the
    // message below.
    missingId: {
      id = R.id.bookmark_recycler_view;
      FastScrollRecyclerView bookmarkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LabReadingFragmentBookmarkBinding((ConstraintLayout) rootView,
          bookmarkRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
