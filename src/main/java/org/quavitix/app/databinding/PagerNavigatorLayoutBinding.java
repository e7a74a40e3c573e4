/*
 * Binds the pager navigator layout, whose root is a HorizontalScrollView holding an indicator
 * container and a title container. inflate builds the tree and passes it to bind. bind finds the
 * two containers by ID, takes the scroll view from the root itself, and then builds the binding. A
 * missing ID ends in a NullPointerException that names it.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class PagerNavigatorLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout navigatorIndicatorContainer;

  /**
   * Always the same object as getRoot(), because bind fills it from the root rather than by
   * lookup.
   */
  @NonNull
  public final HorizontalScrollView navigatorScrollView;

  @NonNull
  public final LinearLayout navigatorTitleContainer;

  private PagerNavigatorLayoutBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout navigatorIndicatorContainer,
      @NonNull HorizontalScrollView navigatorScrollView,
      @NonNull LinearLayout navigatorTitleContainer) {
    this.rootView = rootView;
    this.navigatorIndicatorContainer = navigatorIndicatorContainer;
    this.navigatorScrollView = navigatorScrollView;
    this.navigatorTitleContainer = navigatorTitleContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerNavigatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerNavigatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the inflater returns the scroll view itself. Attaching afterwards
    // keeps the LayoutParams computed for parent, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.pager_navigator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerNavigatorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.navigator_indicator_container;
      LinearLayout navigatorIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigatorIndicatorContainer == null) {
        break missingId;
      }

      // findChildViewById searches only descendants and cannot return the root, so the root is
      // cast instead. id is left unchanged, and a root of another class fails with
      // ClassCastException rather than the missing-view message.
      HorizontalScrollView navigatorScrollView = (HorizontalScrollView) rootView;

      id = R.id.navigator_title_container;
      LinearLayout navigatorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigatorTitleContainer == null) {
        break missingId;
      }

      // The second cast of the same root fills rootView, so navigatorScrollView and getRoot()
      // share one reference.
      return new PagerNavigatorLayoutBinding((HorizontalScrollView) rootView,
          navigatorIndicatorContainer, navigatorScrollView, navigatorTitleContainer);
    }
    // id still holds whichever of the two container IDs was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
