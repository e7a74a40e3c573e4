/*
 * Wraps the views of ll_home_web_title_content_layout: a ConstraintLayout root that also serves as
 * llHomeTitleContent, and one title TextView. inflate creates the tree and delegates to bind. bind
 * casts the root and then finds the single required child by id.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

public final class LlHomeWebTitleContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llHomeTitleContent;

  @NonNull
  public final TextView tvHomeTitle;

  private LlHomeWebTitleContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llHomeTitleContent, @NonNull TextView tvHomeTitle) {
    this.rootView = rootView;
    this.llHomeTitleContent = llHomeTitleContent;
    this.tvHomeTitle = tvHomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlHomeWebTitleContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlHomeWebTitleContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. It must be non-null when attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.ll_home_web_title_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlHomeWebTitleContentLayoutBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup. A root of the wrong type therefore fails with
    // ClassCastException before a missing title could be noticed.
    ConstraintLayout llHomeTitleContent = (ConstraintLayout) rootView;

    int id;
    // With a single lookup, reaching the end of this block always means tv_home_title was not
    // found under the root.
    missingId: {
      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      return new LlHomeWebTitleContentLayoutBinding((ConstraintLayout) rootView, llHomeTitleContent,
          tvHomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
