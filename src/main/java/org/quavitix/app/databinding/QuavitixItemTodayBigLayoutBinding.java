/*
 * Binds the today big item layout, which has a LinearLayout root and a single required child, a
 * BigHotListView. inflate() creates the tree and passes it to bind(), which finds that child and
 * builds the binding through the private constructor.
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

import org.quavitix.app.R;
import org.dalsano.shortdrama.ui.home.competitive.vh.widget.BigHotListView;

/**
 * Binds R.layout.quavitix_item_today_big_layout, whose single required child is a BigHotListView.
 */
public final class QuavitixItemTodayBigLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BigHotListView bigHotlistView;

  private QuavitixItemTodayBigLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BigHotListView bigHotlistView) {
    this.rootView = rootView;
    this.bigHotlistView = bigHotlistView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixItemTodayBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixItemTodayBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. It is added to parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.quavitix_item_today_big_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixItemTodayBigLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.big_hotlist_view;
      // The generic result is cast to BigHotListView at this assignment. A view of another class
      // under big_hotlist_view therefore throws ClassCastException here rather than reaching the
      // error path.
      BigHotListView bigHotlistView = ViewBindings.findChildViewById(rootView, id);
      if (bigHotlistView == null) {
        break missingId;
      }

      // Only one lookup comes before this line, so the error path can only ever report
      // big_hotlist_view. A root that is not a LinearLayout fails here with ClassCastException.
      return new QuavitixItemTodayBigLayoutBinding((LinearLayout) rootView, bigHotlistView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
