/*
 * Binds the cover flow widget layout, whose only required child is a pager found by id. inflate
 * requires a parent, adds the layout's views into it and binds against that parent, so getRoot
 * returns the caller's container.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.HorizontalViewPager;

public final class ArtmozeCoverFlowWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalViewPager overlapPager;

  private ArtmozeCoverFlowWidgetBinding(@NonNull View rootView,
      @NonNull HorizontalViewPager overlapPager) {
    this.rootView = rootView;
    this.overlapPager = overlapPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeCoverFlowWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because bind searches it for the pager; the inflater's return value is
    // not kept.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.artmoze_cover_flow_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ArtmozeCoverFlowWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.overlap_pager;
      // A view with this id that is not a HorizontalViewPager fails the cast on assignment with
      // ClassCastException.
      HorizontalViewPager overlapPager = ViewBindings.findChildViewById(rootView, id);
      if (overlapPager == null) {
        break missingId;
      }

      return new ArtmozeCoverFlowWidgetBinding(rootView, overlapPager);
    }
    // overlap_pager is the only lookup, so when bind fails the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
