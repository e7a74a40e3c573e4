/*
 * Binds a variant of the pager navigator layout whose root is a plain FrameLayout rather than a
 * scroll view. It exposes the same two container fields under the same IDs as
 * PagerNavigatorLayoutBinding. inflate creates the tree, then bind finds
 * navigator_indicator_container and navigator_title_container in that order. The first one missing
 * is named in a NullPointerException.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * Holds no field for the root other than the one behind getRoot, unlike the scrolling variant.
 */
public final class PagerNavigatorLayoutNoScrollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout navigatorIndicatorContainer;

  @NonNull
  public final LinearLayout navigatorTitleContainer;

  private PagerNavigatorLayoutNoScrollBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout navigatorIndicatorContainer,
      @NonNull LinearLayout navigatorTitleContainer) {
    this.rootView = rootView;
    this.navigatorIndicatorContainer = navigatorIndicatorContainer;
    this.navigatorTitleContainer = navigatorTitleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pager_navigator_layout_no_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.navigator_indicator_container;
      LinearLayout navigatorIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigatorIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.navigator_title_container;
      LinearLayout navigatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigatorTitleContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other class fails here with
      // ClassCastException after both lookups have succeeded.
      return new PagerNavigatorLayoutNoScrollBinding((FrameLayout) rootView,
          navigatorIndicatorContainer, navigatorTitleContainer);
    }
    // For example, if only the title container is missing, id holds R.id.navigator_title_container
    // and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
