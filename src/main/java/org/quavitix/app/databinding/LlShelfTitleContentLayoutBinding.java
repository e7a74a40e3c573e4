/*
 * Binds ll_shelf_title_content_layout: its ConstraintLayout root, also exposed as
 * llShelfTitleContent, and the tv_shelf_title TextView. inflate builds the tree and passes it to
 * bind. bind casts the root first and then requires the one child.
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

public final class LlShelfTitleContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llShelfTitleContent;

  @NonNull
  public final TextView tvShelfTitle;

  private LlShelfTitleContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llShelfTitleContent, @NonNull TextView tvShelfTitle) {
    this.rootView = rootView;
    this.llShelfTitleContent = llShelfTitleContent;
    this.tvShelfTitle = tvShelfTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlShelfTitleContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlShelfTitleContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. It must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.ll_shelf_title_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlShelfTitleContentLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of the wrong type throws ClassCastException even
    // when the title view exists.
    ConstraintLayout llShelfTitleContent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_shelf_title;
      TextView tvShelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfTitle == null) {
        break missingId;
      }

      return new LlShelfTitleContentLayoutBinding((ConstraintLayout) rootView, llShelfTitleContent,
          tvShelfTitle);
    }
    // tv_shelf_title is the only lookup, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
