/*
 * Binds the chapter list page, whose root is a DynamicFrameLayout wrapping a fast-scroll
 * RecyclerView. getRoot and chaptersContentView return the same root object, and bind only needs
 * to find the recycler view among its children.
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

/**
 * 目录列表的RecyclerView界面
 */
public final class LabReadingReadMenuSubPageBinding implements ViewBinding {
  @NonNull
  private final DynamicFrameLayout rootView;

  @NonNull
  public final DynamicFrameLayout chaptersContentView;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  private LabReadingReadMenuSubPageBinding(@NonNull DynamicFrameLayout rootView,
      @NonNull DynamicFrameLayout chaptersContentView,
      @NonNull FastScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.chaptersContentView = chaptersContentView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public DynamicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabReadingReadMenuSubPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabReadingReadMenuSubPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lab_reading_read_menu_sub_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabReadingReadMenuSubPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs first, so a root of another type throws ClassCastException before the
      // recycler view is searched.
      DynamicFrameLayout rootView1 = (DynamicFrameLayout) rootView;

      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView1 fills both the root and chaptersContentView parameters.
      return new LabReadingReadMenuSubPageBinding(rootView1, rootView1, recyclerView);
    }
    // Only recycler_view can be missing here, so id always holds that value when this line runs,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
