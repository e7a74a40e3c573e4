/*
 * Gives typed access to the views of the fragment_drama_list layout: inflate builds the view tree
 * and hands its root to bind, which checks for the required child and wraps the views in a holder
 * with final fields. The root frame layout doubles as novelsContentView, so only the recycler view
 * is searched for, and its absence ends in a NullPointerException naming its resource.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;
import org.dalsano.core.app.widget.scroller.FastScrollRecyclerView;

public final class FragmentDramaListBinding implements ViewBinding {
  @NonNull
  private final DynamicFrameLayout rootView;

  @NonNull
  public final DynamicFrameLayout novelsContentView;

  @NonNull
  public final FastScrollRecyclerView novelsRecyclerView;

  private FragmentDramaListBinding(@NonNull DynamicFrameLayout rootView,
      @NonNull DynamicFrameLayout novelsContentView,
      @NonNull FastScrollRecyclerView novelsRecyclerView) {
    this.rootView = rootView;
    this.novelsContentView = novelsContentView;
    this.novelsRecyclerView = novelsRecyclerView;
  }

  @Override
  @NonNull
  public DynamicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater derive layout params from parent
    // yet return the layout's own root; attaching is then done by hand, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_drama_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      // The root itself serves as the content view, and a root of another type fails here with
      // ClassCastException rather than the missing-view error.
      DynamicFrameLayout novelsContentView = (DynamicFrameLayout) rootView;

      id = R.id.novels_recycler_view;
      FastScrollRecyclerView novelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (novelsRecyclerView == null) {
        break missingId;
      }

      return new FragmentDramaListBinding((DynamicFrameLayout) rootView, novelsContentView,
          novelsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
