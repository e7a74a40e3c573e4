/*
 * Gives typed access to the left icon, right arrow, right icon, right tip and stroked title text
 * of the widget title 01 layout. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up the five children in order by ID, casts the root to ConstraintLayout and
 * throws a NullPointerException naming the first child it cannot find. The title here is a
 * StrokedTextView, while ArtmozeNodeWidgetTitleBinding types the same ID as a plain TextView.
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

import com.norretro.strokedtextview.StrokedTextView;

import org.quavitix.app.R;

public final class ArtmozeNodeWidgetTitle01Binding implements ViewBinding {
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
  public final StrokedTextView txtTitle;

  private ArtmozeNodeWidgetTitle01Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivRightIcon, @NonNull TextView tvRightTip,
      @NonNull StrokedTextView txtTitle) {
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
  public static ArtmozeNodeWidgetTitle01Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtmozeNodeWidgetTitle01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it and
    // leaves the add to the next step. This way bind always receives the layout root.
    View root = inflater.inflate(R.layout.artmoze_node_widget_title_01, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtmozeNodeWidgetTitle01Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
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
      StrokedTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ArtmozeNodeWidgetTitle01Binding((ConstraintLayout) rootView, ivLeftIcon,
          ivRightArrow, ivRightIcon, tvRightTip, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
