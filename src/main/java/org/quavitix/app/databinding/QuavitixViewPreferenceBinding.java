/*
 * Exposes the title, description, icon and widget slot of a preference row layout. Both inflate
 * overloads hand the tree to bind. bind resolves the four children in a fixed order and reports
 * the first missing id as a NullPointerException. The root is cast only as the last step, once
 * every child has been found.
 */
package org.quavitix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.quavitix.app.R;

/**
 * Binding for R.layout.quavitix_view_preference; its root must be a LinearLayout, and bind casts it
 * without a check, so any other root type throws ClassCastException.
 */
public final class QuavitixViewPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView preferenceDesc;

  @NonNull
  public final ImageView preferenceIcon;

  @NonNull
  public final TextView preferenceTitle;

  /**
   * Bound as a FrameLayout, so a view of another class under this id makes the assignment in bind
   * throw ClassCastException instead of counting as missing.
   */
  @NonNull
  public final FrameLayout preferenceWidget;

  private QuavitixViewPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView preferenceDesc, @NonNull ImageView preferenceIcon,
      @NonNull TextView preferenceTitle, @NonNull FrameLayout preferenceWidget) {
    this.rootView = rootView;
    this.preferenceDesc = preferenceDesc;
    this.preferenceIcon = preferenceIcon;
    this.preferenceTitle = preferenceTitle;
    this.preferenceWidget = preferenceWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitixViewPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitixViewPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.quavitix_view_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitixViewPreferenceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Order decides which id is reported. With desc and title both absent, id still holds
    // preference_desc when the block is left, so only that one appears in the message.
    missingId: {
      id = R.id.preference_desc;
      TextView preferenceDesc = ViewBindings.findChildViewById(rootView, id);
      if (preferenceDesc == null) {
        break missingId;
      }

      id = R.id.preference_icon;
      ImageView preferenceIcon = ViewBindings.findChildViewById(rootView, id);
      if (preferenceIcon == null) {
        break missingId;
      }

      id = R.id.preference_title;
      TextView preferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTitle == null) {
        break missingId;
      }

      id = R.id.preference_widget;
      FrameLayout preferenceWidget = ViewBindings.findChildViewById(rootView, id);
      if (preferenceWidget == null) {
        break missingId;
      }

      // The root cast happens only here, so missing children are reported before a wrong root type
      // would throw.
      return new QuavitixViewPreferenceBinding((LinearLayout) rootView, preferenceDesc,
          preferenceIcon, preferenceTitle, preferenceWidget);
    }
    // Converts the last tried id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
