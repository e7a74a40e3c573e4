/*
 * Gives typed access to a screen made of a title bar and a frame container. inflate builds the
 * layout's view tree and hands its root to bind, which finds both children by id and casts the
 * root to LinearLayout. Lookups run in a fixed order, container first, so when both are absent the
 * error names the container. No views are created here beyond what inflation produces.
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
import org.dalsano.core.app.widget.TitleBar;

public final class ActSecondContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout secFrameContainer;

  @NonNull
  public final TitleBar secTitleBar;

  private ActSecondContainerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout secFrameContainer, @NonNull TitleBar secTitleBar) {
    this.rootView = rootView;
    this.secFrameContainer = secFrameContainer;
    this.secTitleBar = secTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSecondContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSecondContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attach false so the root's layout params are resolved
    // against it even when the view is not added.
    View root = inflater.inflate(R.layout.act_second_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSecondContainerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.sec_frame_container;
      FrameLayout secFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (secFrameContainer == null) {
        break missingId;
      }

      id = R.id.sec_title_bar;
      TitleBar secTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (secTitleBar == null) {
        break missingId;
      }

      return new ActSecondContainerLayoutBinding((LinearLayout) rootView, secFrameContainer,
          secTitleBar);
    }
    // Converts the numeric id into its resource name for the message; for example, when only the
    // title bar is absent it names sec_title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
