/*
 * Gives typed access to the left icon, right arrow, right icon, right tip and title text of the
 * widget title layout. Either inflate overload builds the layout detached and adds it to a parent
 * only when asked. bind then searches the root for all five IDs in a fixed order and wraps them
 * with the root cast to ConstraintLayout. It reports the first absent ID in a
 * NullPointerException.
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

public final class ArtmozeNodeWidgetTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvRightTip;

  @NonNull
  public final TextView txtTitle;

  private ArtmozeNodeWidgetTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivRightIcon, @NonNull TextView tvRightTip, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightArrow = ivRightArrow;
    this.ivRightIcon = ivRightIcon;
    this.tvRightTip = tvRightTip;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtmozeNodeWidgetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeNodeWidgetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below, so bind gets the layout root whether
    // or not it is attached.
    View root = inflater.inflate(R.layout.artmoze_node_widget_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeNodeWidgetTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run top to bottom, so if tv_right_tip and txt_title were both absent, the message
    // would name tv_right_tip.
    missingId: {
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_right_tip;
      TextView tvRightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTip == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ArtmozeNodeWidgetTitleBinding((ConstraintLayout) rootView, ivLeftIcon,
          ivRightArrow, ivRightIcon, tvRightTip, txtTitle);
    }
    // getResourceName turns the integer ID held in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
