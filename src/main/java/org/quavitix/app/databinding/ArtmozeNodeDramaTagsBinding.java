/*
 * Gives typed access to the three required children of the artmoze_node_drama_tags layout: an
 * ImageView, a TagsLayout and a title TextView. Both inflate overloads end in bind, which finds
 * each child under the root in a fixed order and casts the root to ConstraintLayout. If any child
 * is absent, bind throws instead of returning.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;
import org.dalsano.core.app.widget.TagsLayout;

public final class ArtmozeNodeDramaTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TagsLayout tags;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so that every instance has passed the checks in bind.
   */
  private ArtmozeNodeDramaTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftIcon, @NonNull TagsLayout tags, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.tags = tags;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeNodeDramaTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeNodeDramaTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done with addView, so bind always
    // receives the layout root. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.artmoze_node_drama_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeNodeDramaTagsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in the order icon, tags, title. If both tags and title are absent, the
      // break happens at R.id.tags, so only that id is reported.
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.tags;
      TagsLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the bound view is not a
      // ConstraintLayout.
      return new ArtmozeNodeDramaTagsBinding((ConstraintLayout) rootView, ivLeftIcon, tags,
          txtTitle);
    }
    // getResourceName turns the int id into its package:id/name form, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
