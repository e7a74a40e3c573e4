package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import org.dalsano.core.app.widget.TitleBar;
import org.dalsano.core.app.widget.dynamiclayout.DynamicFrameLayout;

import org.quavitix.app.R;

/**
 * View binding for act_base_layout.
 */
public final class ActBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar baseLayoutTitleBar;

  @NonNull
  public final DynamicFrameLayout contentView;

  @NonNull
  public final ConstraintLayout dataContentView;

  private ActBaseLayoutBinding(@NonNull LinearLayout rootView, @NonNull TitleBar baseLayoutTitleBar, @NonNull DynamicFrameLayout contentView, @NonNull ConstraintLayout dataContentView) {
    this.rootView = rootView;
    this.baseLayoutTitleBar = baseLayoutTitleBar;
    this.contentView = contentView;
    this.dataContentView = dataContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBaseLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.base_layout_title_bar;
      TitleBar baseLayoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseLayoutTitleBar == null) {
        break missingId;
      }

      id = R.id.content_view;
      DynamicFrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.data_content_view;
      ConstraintLayout dataContentView = ViewBindings.findChildViewById(rootView, id);
      if (dataContentView == null) {
        break missingId;
      }

      return new ActBaseLayoutBinding((LinearLayout) rootView, baseLayoutTitleBar, contentView, dataContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
